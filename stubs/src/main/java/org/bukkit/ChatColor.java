// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Seven of Bukkit's codes only.
	 */
	AQUA('b'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
