package com.telderix.cricket.tv.ExoPlayerData;

import com.telderix.cricket.tv.PlayerActivity;

/**
 * The player screen under the name that the grid adapters open.
 */
public class ExoplayerMp4New extends PlayerActivity {
}
