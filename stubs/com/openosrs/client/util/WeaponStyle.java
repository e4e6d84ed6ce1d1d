// Stand-in for the client's weapon styles.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE, RANGE, MAGIC
}
