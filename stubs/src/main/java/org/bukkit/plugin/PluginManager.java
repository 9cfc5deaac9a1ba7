// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** The loaded plug-ins and their event handlers. */
public class PluginManager {
	private final List<Plugin> plugins = new CopyOnWriteArrayList<Plugin>();
	private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventPriority priority;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.priority = method.getAnnotation(EventHandler.class).priority();
		}
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equalsIgnoreCase(name)) {
				return plugin;
			}
		}
		return null;
	}

	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	/** Drops the plug-in and every handler it registered. */
	public void removePlugin(Plugin plugin) {
		plugins.remove(plugin);
		for (Handler handler : handlers) {
			if (handler.plugin == plugin) {
				handlers.remove(handler);
			}
		}
	}

	/** Registers every method marked @EventHandler that takes one event, static ones too. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Calls the handlers for this event in priority order, LOWEST to MONITOR; a throwing one is printed. */
	public <T extends Event> T callEvent(T event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Handler handler : handlers) {
				if (handler.priority == priority && handler.method.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.method.invoke(handler.listener, event);
					} catch (InvocationTargetException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to "
								+ handler.plugin.getName());
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return event;
	}
}
