package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * district entry, getName() is its name.
 */
public final class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
