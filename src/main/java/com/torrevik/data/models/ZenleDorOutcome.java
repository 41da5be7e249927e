package com.torrevik.data.models;

import com.torrevik.data.converters.gson.MapLongDoubleConverter;

import java.util.Map;

import we.a_2;
import we.b_2;
import we.c_2;

/**
 * Nothing here sets a default, so any field may be null. Check numberOfEvents and zenleDorId
 * before unboxing them.
 */
public class ZenleDorOutcome {
    @c_2("numberOfEvents")
    @a_2
    private Integer numberOfEvents;

    @c_2("savedPerGoal")
    @a_2
    @b_2(MapLongDoubleConverter.class)
    private Map<Long, Integer> savedPerGoal;

    @c_2("zenleDorId")
    @a_2
    private Long zenleDorId;

    @c_2("totalSaved")
    @a_2
    private Cents totalSaved;

    public Integer getNumberOfEvents() {
        return numberOfEvents;
    }

    public Map<Long, Integer> getSavedPerGoal() {
        return savedPerGoal;
    }

    public Long getZenleDorId() {
        return zenleDorId;
    }

    public Cents getTotalSaved() {
        return totalSaved;
    }

    public void setNumberOfEvents(Integer numberOfEvents) {
        this.numberOfEvents = numberOfEvents;
    }

    public void setSavedPerGoal(Map<Long, Integer> savedPerGoal) {
        this.savedPerGoal = savedPerGoal;
    }

    public void setZenleDorId(Long zenleDorId) {
        this.zenleDorId = zenleDorId;
    }

    public void setTotalSaved(Cents totalSaved) {
        this.totalSaved = totalSaved;
    }
}
