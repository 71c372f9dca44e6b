// Stand-in for the Bukkit API (stubs/): one burst of a firework, made with its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public record FireworkEffect(List<Color> colors, Type type, boolean flicker, boolean fade) {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<Color>();
		private Type type = Type.BALL;
		private boolean flicker;
		private boolean fade;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withFlicker() {
			flicker = true;
			return this;
		}

		public Builder withFade() {
			fade = true;
			return this;
		}

		/**
		 * Builds with no colours here; Bukkit's builder throws when no colour was added.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(List.copyOf(colors), type, flicker, fade);
		}
	}
}
