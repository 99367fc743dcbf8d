/*
 * Wraps a Player whose only state is a mutable MediaMetadata field that listeners can read.
 */
package playback;

import player.MediaMetadata;

public class PlayerHolder {
    public final Player player;

    public PlayerHolder(Player player) {
        this.player = player;
    }

    public static class Player {
        public MediaMetadata mediaMetadata;
    }
}
