package com.audio.source.model;

/**
 * A bundled track: a raw audio resource and the name shown for it.
 */
public class AudioSource {
    private final int resourceId;
    public final String name;

    public AudioSource(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
