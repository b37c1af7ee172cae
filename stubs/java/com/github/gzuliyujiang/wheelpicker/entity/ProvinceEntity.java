package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * province entry, getName() is its name.
 */
public final class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
