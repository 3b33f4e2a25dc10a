/*
 * Playback states; ActivityTextSher records Playing or Pause in PlayerState.
 */
package com.garrarex.ramezan;

public enum PlayState {
	Playing, Stop, Pause, NotFound
}
