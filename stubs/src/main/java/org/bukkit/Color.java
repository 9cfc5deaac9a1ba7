// Stand-in for the game server (stubs/): not the real server API, only what the plug-in and bStats call.
package org.bukkit;

/** An RGB colour. */
public final class Color {
	public static final Color BLUE = new Color(0x0000FF);
	public static final Color WHITE = new Color(0xFFFFFF);
	public static final Color RED = new Color(0xFF0000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return "Color:[rgb0x" + Integer.toHexString(rgb).toUpperCase() + "]";
	}
}
