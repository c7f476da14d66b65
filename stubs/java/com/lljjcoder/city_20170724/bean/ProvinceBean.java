// Stand-in for the city picker's ProvinceBean: a province by name with its cities.
package com.lljjcoder.city_20170724.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {
    private final String name;
    private final List<CityBean> cities = new ArrayList<>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
