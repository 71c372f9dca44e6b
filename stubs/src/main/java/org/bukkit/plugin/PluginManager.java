// Stand-in for the Bukkit API (stubs/): hands events to @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<Consumer<Event>>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				Class<?> type = method.getParameterTypes()[0];
				handlers.add(event -> {
					if (type.isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// A failing handler throws here and stops later ones; Bukkit logs it
							// and goes on.
							throw new IllegalStateException("Handler " + method + " failed", e);
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
