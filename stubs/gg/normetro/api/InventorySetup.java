// Stand-in for the client framework's inventory setup.
package gg.normetro.api;

public class InventorySetup
{
}
