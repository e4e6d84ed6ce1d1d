// Stand-in for the client framework's attack style lookup.
package gg.normetro.api.combat;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class CombatOptions
{
	public static CombatOption getCurrent()
	{
		return Static.getClient().combatOption;
	}

	// the styles that train exactly these skills
	public static List<CombatOption> getByCombatXP(Skill[] skills)
	{
		return Arrays.stream(CombatOption.values())
			.filter(option -> Arrays.equals(option.getCombatXP(), skills)).collect(Collectors.toList());
	}
}
