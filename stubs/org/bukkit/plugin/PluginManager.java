package org.bukkit.plugin;

// Stand-in for Bukkit.
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				// Matches handlers at call time and ignores priority, unlike Bukkit's priority
				// ordering.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) { plugin.setEnabled(false); listeners.values().removeIf(plugin::equals); }
}
