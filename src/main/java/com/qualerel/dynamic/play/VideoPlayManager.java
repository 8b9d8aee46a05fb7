package com.qualerel.dynamic.play;

import android.widget.VideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The video players of each list, by the list adapter's key, so that a list pauses, resumes or
 * drops all of its videos at once.
 */
public class VideoPlayManager {

    private static final Map<String, Set<VideoView>> PLAYERS = new HashMap<>();
    /** Players that onPauseAll stopped, which onResumeAll starts again. */
    private static final Set<VideoView> PAUSED = new HashSet<>();

    public static void register(String key, VideoView player) {
        PLAYERS.computeIfAbsent(key, k -> new HashSet<>()).add(player);
    }

    public static void onPauseAll(String key) {
        for (VideoView player : PLAYERS.getOrDefault(key, new HashSet<>())) {
            if (player.isPlaying()) {
                player.pause();
                PAUSED.add(player);
            }
        }
    }

    public static void onResumeAll(String key) {
        for (VideoView player : PLAYERS.getOrDefault(key, new HashSet<>())) {
            if (PAUSED.remove(player)) {
                player.start();
            }
        }
    }

    public static void clearAllVideo(String key) {
        Set<VideoView> players = PLAYERS.remove(key);
        if (players != null) {
            for (VideoView player : players) {
                player.stopPlayback();
                PAUSED.remove(player);
            }
        }
    }
}
