// Stand-in for the client's settings store: a config answers each method with the value set for its keyName,
// else the method's default; setting a value posts ConfigChanged.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();
	private final EventBus eventBus;

	@Inject
	public ConfigManager(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	/**
	 * No group name, unlike RuneLite; keys span all configs.
	 */
	public void setConfiguration(String keyName, Object value)
	{
		values.put(keyName, value);
		eventBus.post(new ConfigChanged());
	}

	public <T> T getConfig(Class<T> type)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			return item != null && values.containsKey(item.keyName())
				? values.get(item.keyName()) : InvocationHandler.invokeDefault(proxy, method, args);
		}));
	}
}
