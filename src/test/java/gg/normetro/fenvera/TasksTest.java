/*
 * Drives each task through the shared test world, one tick or one direct run() at a time. Each
 * test checks which task the manager reports as current and the action log the world records. Some
 * tests call a task's run() directly to reach branches that a higher-priority task would otherwise
 * hide.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openosrs.client.util.WeaponStyle;
import fenvera.tasks.BuyHerbBoxes;
import fenvera.tasks.DrinkAbsorptionTask;
import fenvera.tasks.StartDream;
import gg.normetro.api.combat.CombatOption;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

// The tasks' ids: varbits 3953/3954 stored overload/absorption doses, 3955 overload, 3956 absorption,
// 3946 dream set up, 3961 herb boxes bought; varp 1060 reward points; widgets 206.* rewards shop, 129.6 accept.
class TasksTest extends WorldTest
{
	/**
	 * The log line recorded when the potion is drunk.
	 */
	private static final String POTION = "Item Potion (4): null";

	// Flick Rapid Heal (priority 2) acts on every tick in the dream, unless a blocking task holds it back.
	private void rapidHealWouldAct()
	{
		world.instanced = true;
		world.levels.put(Skill.PRAYER, 22);
	}

	private void assertRapidHealHeldBack()
	{
		// Rapid Heal acts on every eligible tick, so finding no log line for it shows that a
		// blocking task held it back.
		assertTrue(world.log.stream().noneMatch(line -> line.startsWith("Prayer RAPID_HEAL")));
	}

	@Test
	void dreamTasksWaitForTheDream()
	{
		// Every task's other conditions are met here, so only being outside the instance keeps
		// them idle.
		world.levels.put(Skill.PRAYER, 22);
		world.inventory.add(new Item("Potion (4)"));
		world.npcs.add(new NPC("Monster"));
		world.specEnergy = 100;
		world.setups.put("Spec", new EquipmentSetup(11802));
		start();
		plugin.setActive(true);
		set("usePrayer", true);
		set("offensivePrayer", OffensivePrayer.PIETY);
		set("overload", 1);
		set("absorption", 1);
		set("powerSurge", true);
		set("specGear", new ConfigStorageBox<>("Spec"));
		// Ten ticks reach the attack task's idle threshold, which acts on the tenth idle tick.
		for (int i = 0; i < 10; i++)
		{
			assertNull(tick());
		}
		assertTrue(world.log.isEmpty());
	}

	@Test
	void settingTasksWaitForTheirSetting()
	{
		world.instanced = true;
		world.inventory.add(new Item("Potion (4)"));
		world.boostedLevels.put(Skill.HITPOINTS, 60);
		world.specEnergy = 100;
		world.weaponStyle = WeaponStyle.MELEE;
		world.combatOption = CombatOption.AGGRESSIVE;
		world.levels.put(Skill.STRENGTH, 99);
		// The world meets the conditions, but with no settings enabled no task acts.
		start();
		plugin.setActive(true);
		assertNull(tick());
		assertTrue(world.log.isEmpty());
	}

	@Test
	void prayerFlickFlicksTheChosenPrayers()
	{
		world.instanced = true;
		start();
		set("usePrayer", true);
		set("offensivePrayer", OffensivePrayer.PIETY);
		set("protectFromMelee", true);
		assertEquals("Prayer Flicking", tick());
		assertEquals(EnumSet.of(Prayer.PIETY, Prayer.PROTECT_FROM_MELEE), world.prayers);
		// The plug-in's active set matches what was switched on, so it can turn those prayers off
		// later.
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MELEE), plugin.getActivePrayers());
	}

	@Test
	void prayerFlickDisablesPrayersLeftOnWhenNoneIsChosen()
	{
		world.instanced = true;
		world.prayers.add(Prayer.PIETY);
		start();
		set("usePrayer", true);
		assertEquals("Prayer Flicking", tick());
		// Only the prayer left on is turned off, and nothing is turned on.
		assertEquals(List.of("Prayer PIETY: off"), world.log);
	}

	@Test
	void gearSwapWearsTheStartingGearOrTheSpecGearDuringASurge()
	{
		world.worn = new int[]{4151, -1};
		start();
		// The gear changed, but outside the instance no swap happens.
		world.worn = new int[]{1};
		assertNull(tick());

		world.instanced = true;
		assertEquals("Swapping Gear", tick());
		// The starting gear was 4151 with an empty slot, so only 4151 is worn back.
		assertArrayEquals(new int[]{4151}, world.worn);

		world.setups.put("Spec", new EquipmentSetup(11802));
		set("specGear", new ConfigStorageBox<>("Spec"));
		// An active surge with spec gear set makes the swap wear the spec setup instead.
		plugin.setActive(true);
		tick();
		assertArrayEquals(new int[]{11802}, world.worn);
		assertEquals(List.of("Gear 4151: wear", "Gear 11802: wear"), world.log);
	}

	@Test
	void switchStyleLeavesAStyleOnceItsSkillsAre99()
	{
		world.weaponStyle = WeaponStyle.MELEE;
		world.combatOption = CombatOption.AGGRESSIVE;
		world.levels.put(Skill.STRENGTH, 98);
		start();
		set("switchAttackStyle", true);
		// Strength at 98 leaves Aggressive in place.
		assertNull(tick());

		world.levels.put(Skill.STRENGTH, 99);
		assertEquals("Switching style", tick());
		// Strength at 99 moves the style to Defensive.
		assertEquals(CombatOption.DEFENSIVE, world.combatOption);

		world.levels.put(Skill.DEFENCE, 99);
		tick();
		// Defence at 99 next moves the style on to Accurate.
		assertEquals(CombatOption.ACCURATE, world.combatOption);
	}

	@Test
	void specialAttackTurnsOnInASurgeWithSpecGearAndEnoughEnergy()
	{
		world.instanced = true;
		world.specEnergy = 59;
		start();
		set("powerSurge", true);
		plugin.setActive(true);
		// Energy at 59 and no spec gear are each enough to keep the special attack off.
		assertNull(tick());

		set("specGear", new ConfigStorageBox<>("Spec"));
		assertNull(tick());

		world.specEnergy = 60;
		// Energy of 60 is the first amount that turns it on.
		assertEquals("Using special attack", tick());
		assertEquals(List.of("Special attack: on"), world.log);
	}

	@Test
	void specialTaskTurnsTheSpecialAttackOffOnceTheSurgeIsOver()
	{
		world.instanced = true;
		world.specEnabled = true;
		start();
		set("powerSurge", true);
		plugin.setActive(true);
		// While the surge is active, the special attack stays enabled.
		assertNull(tick());

		plugin.setActive(false);
		// Once the surge is over, the special attack is turned off on the next tick.
		assertEquals("Special Attack Off", tick());
		assertFalse(world.specEnabled);
	}

	@Test
	void pickPowerUpFindsNoPowerUpByItsHiddenName()
	{
		world.instanced = true;
		world.shouldWalk = true;
		world.objects.add(new TileObject("Object"));
		start();
		set("powerSurge", true);
		assertNull(tick());
		assertTrue(world.log.isEmpty());
	}

	@Test
	void drinkAbsorptionDrinksBelow100UntilAbove500ButMeetsAHiddenName()
	{
		world.instanced = true;
		world.inventory.add(new Item("Potion (4)"));
		start();
		DrinkAbsorptionTask task = injector.getInstance(DrinkAbsorptionTask.class);
		// With an absorption target of 0, nothing is drunk.
		assertFalse(task.run());

		set("absorption", 1);
		world.varbits.put(3956, 100);
		// At 100 points it does not start drinking.
		assertFalse(task.run());
		// from here it looks for the potion by a hidden name (null), which throws
		world.varbits.put(3956, 99);
		assertThrows(NullPointerException.class, task::run);
		world.varbits.put(3956, 500);
		assertThrows(NullPointerException.class, task::run);
		world.varbits.put(3956, 501);
		// Above 500 it stops, and at 300 it stays stopped, so drinking restarts only below 100.
		assertFalse(task.run());
		world.varbits.put(3956, 300);
		assertFalse(task.run());

		world.varbits.put(3956, 0);
		set("overload", 1);
		// With an overload target set, it does not drink at 0 points, and outside the instance it
		// never acts.
		assertFalse(task.run());
		world.instanced = false;
		set("overload", 0);
		assertFalse(task.run());
	}

	@Test
	void drinkOverloadDrinksAbove50HitpointsWhenNoneIsActive()
	{
		rapidHealWouldAct();
		world.inventory.add(new Item("Potion (4)"));
		world.boostedLevels.put(Skill.HITPOINTS, 50);
		start();
		set("overload", 1);
		tick();
		// At 50 hitpoints no overload is drunk.
		assertFalse(world.log.contains(POTION));

		world.log.clear();
		world.boostedLevels.put(Skill.HITPOINTS, 51);
		// At 51 it drinks one.
		assertEquals("Drink Overload", tick());
		assertEquals(List.of(POTION), world.log);

		world.log.clear();
		world.varbits.put(3955, 1);
		tick();
		// With an overload already active (varbit set to 1), no second dose is drunk.
		assertFalse(world.log.contains(POTION));
	}

	@Test
	void lowerHitpointsFindsNothingByItsHiddenNames()
	{
		world.instanced = true;
		world.inventory.add(new Item("Potion (4)"));
		world.boostedLevels.put(Skill.HITPOINTS, 50);
		world.varbits.put(3955, 10);
		start();
		// At 50 hitpoints with an overload active, no task acts here.
		assertNull(tick());
		assertTrue(world.log.isEmpty());
	}

	@Test
	void npcAttackAttacksALivingNpcAfterTenIdleTicks()
	{
		world.instanced = true;
		NPC dead = new NPC("Dead");
		dead.dead = true;
		// A dead NPC is skipped, and the live one is attacked instead.
		world.npcs.add(dead);
		world.npcs.add(new NPC("Monster"));
		start();
		for (int i = 1; i < 10; i++)
		{
			assertNull(tick());
		}
		// Nine idle ticks pass quietly, and the attack comes on the tenth.
		assertEquals("Attack NPC", tick());
		assertEquals(List.of("NPC Monster: "), world.log);

		// fighting keeps it idle; ten idle ticks after the fight it attacks again
		for (int i = 0; i < 10; i++)
		{
			tick();
		}
		// Clearing the interaction ends the fight and restarts the idle count.
		world.player.interacting = null;
		for (int i = 1; i < 10; i++)
		{
			tick();
		}
		assertEquals(1, world.log.size());
		tick();
		// Again the attack comes only on the tenth idle tick.
		assertEquals(2, world.log.size());
	}

	@Test
	void flickRapidHealTogglesRapidHealOnAndOff()
	{
		rapidHealWouldAct();
		start();
		assertEquals("Flick Rapid Heal", tick());
		// On one tick Rapid Heal is switched on and then off.
		assertEquals(List.of("Prayer RAPID_HEAL: on", "Prayer RAPID_HEAL: off"), world.log);

		world.log.clear();
		world.prayers.add(Prayer.RAPID_HEAL);
		tick();
		// If it is already on, only the off step runs.
		assertEquals(List.of("Prayer RAPID_HEAL: off"), world.log);

		world.log.clear();
		world.boostedLevels.put(Skill.PRAYER, 0);
		tick();
		// With no prayer points left, the task does nothing.
		assertTrue(world.log.isEmpty());
	}

	@Test
	void scoreReportsPointsGainedSinceStart()
	{
		world.varps.put(1060, 1000);
		start();
		String out = output(() ->
		{
			tick();
			world.varps.put(1060, 2500);
			tick();
			tick();
		});
		// The third tick leaves the points unchanged, so it prints nothing.
		assertEquals(List.of("1000 (+0)", "2500 (+1500)"), out.lines().toList());
	}

	@Test
	void statsReportsLevelsGained()
	{
		start();
		// The first tick only records the levels.
		tick();
		String out = output(() ->
		{
			world.levels.put(Skill.STRENGTH, 2);
			tick();
		});
		assertEquals("STRENGTH 2", out.strip());
	}

	@Test
	void buyHerbBoxesBuysWithTheTargetsCoveredEnoughPointsAndFreeSlots()
	{
		world.widgets.put("206.1.1", new Widget("Rewards"));
		world.widgets.put("206.6.9", new Widget("Herb box"));
		// These values give 5 boxes bought, and stored doses of 4 and 200 that equal their
		// targets.
		world.varbits.put(3961, 5);
		world.varps.put(1060, 94_999);
		world.varbits.put(3953, 4);
		world.varbits.put(3954, 200);
		world.dialogCanContinue = true;
		start();
		set("herbBox", true);
		set("overload", 4);
		set("absorption", 200);
		// One point short of 95,000, the buy task does not act and a lower task runs instead.
		assertEquals("Start Dream", tick());

		world.varps.put(1060, 95_000);
		assertEquals("Buy Herb Boxes", tick());
		// The pending dialog is continued before the box is clicked.
		assertEquals(List.of("Dialog: continue", "Widget Herb box: null"), world.log);

		world.varbits.put(3961, 15);
		world.dialogCanContinue = true;
		// At 15 boxes bought, it stops buying.
		assertEquals("Start Dream", tick());

		world.varbits.put(3961, 5);
		BuyHerbBoxes task = injector.getInstance(BuyHerbBoxes.class);
		for (int i = 0; i < 24; i++)
		{
			world.inventory.add(new Item("Herb"));
		}
		// 24 items leave 4 free slots, which is too few to buy.
		assertFalse(task.run());
		// with 5 free slots it goes on to count the carried doses by a hidden name (null), which throws
		world.inventory.remove(0);
		// With 5 free slots it passes the slot check.
		assertThrows(NullPointerException.class, task::run);
	}

	@Test
	void boostStoresOverloadsThenAbsorptionsUntilTheTargetsAreCovered()
	{
		world.widgets.put("206.1.1", new Widget("Rewards"));
		world.widgets.put("206.6.4", new Widget("Overload"));
		world.widgets.put("206.6.20", new Widget("Absorption"));
		world.widgets.put("206.6.9", new Widget("Herb box"));
		world.varps.put(1060, 1_000_000);
		world.varbits.put(3953, 1);
		world.dialogCanContinue = true;
		start();
		set("herbBox", true);
		set("overload", 2);
		set("absorption", 2);
		// 1 stored dose against an overload target of 2 triggers an overload purchase.
		assertEquals("Storing Potions", tick());

		world.varbits.put(3953, 2);
		world.varbits.put(3954, 1);
		// Overload is now covered, so an absorption dose is bought with 1 stored against 2.
		assertEquals("Storing Potions", tick());

		world.varbits.put(3954, 2);
		// Both targets are covered, so the herb-box task takes over.
		assertEquals("Buy Herb Boxes", tick());
		assertEquals(List.of("Widget Overload: first option", "Widget Absorption: first option",
			"Widget Herb box: null"), world.log);
	}

	@Test
	void startDreamContinuesDialogsButFindsNoHostByItsHiddenName()
	{
		world.npcs.add(new NPC("Host"));
		world.dialogCanContinue = true;
		start();
		assertEquals("Start Dream", tick());
		// The first tick continues the dialog.
		assertFalse(world.dialogCanContinue);

		StartDream task = injector.getInstance(StartDream.class);
		world.dialogCanContinue = false;
		world.dialogOptions.add("Option");
		// When dialog options are shown, it still acts.
		assertTrue(task.run());
		world.dialogOptions.clear();
		assertFalse(task.run());

		world.dialogCanContinue = true;
		world.varbits.put(3946, 1);
		// Once a dream is set up, it does nothing, so the log keeps only the first continue.
		assertFalse(task.run());
		assertEquals(List.of("Dialog: continue"), world.log);
	}

	@Test
	void lootEntersASetUpDreamOnceItsAcceptShows()
	{
		Widget accept = new Widget("Accept");
		world.widgets.put("129.6", accept);
		start();
		// With no dream set up, the accept widget is ignored.
		assertNull(tick());

		world.varbits.put(3946, 1);
		accept.visible = false;
		// With a dream set up, a hidden accept widget is still not clicked.
		assertNull(tick());

		accept.visible = true;
		assertEquals("Entering Dream", tick());
		assertEquals(List.of("Widget Accept: first option"), world.log);
	}
}
