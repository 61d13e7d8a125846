// Stand-in for the game server, not the real one.
package org.bukkit.event;

public interface Listener {
}
