package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * city entry, getName() is its name.
 */
public final class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
