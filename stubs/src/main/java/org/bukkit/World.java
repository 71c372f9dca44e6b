// Stand-in for the Bukkit API (stubs/): a world that keeps the entities spawned and the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final List<Object> entities = new ArrayList<Object>();

	public World(String name) {
		this.name = name;
	}

	public <T> T spawn(Location location, Class<T> clazz) {
		try {
			T entity = clazz.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		entities.add(item.clone());
	}

	public List<Object> getEntities() {
		return entities;
	}

	@Override
	public String toString() {
		return name;
	}
}
