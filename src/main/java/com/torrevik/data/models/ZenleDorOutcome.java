/*
 * Gson-read result holding an event count, a per-key map of saved amounts, an id and a total in
 * Cents, exposed through plain getters and setters with no logic of their own.
 */
package com.torrevik.data.models;

import com.torrevik.data.converters.gson.MapLongDoubleConverter;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here sets a default, so any field may be null. Check numberOfEvents and zenleDorId
 * before unboxing them.
 */
public class ZenleDorOutcome {
    @SerializedName("numberOfEvents")
    @Expose
    private Integer numberOfEvents;

    /**
     * Parsing of this map's keys and values is done by MapLongDoubleConverter rather than Gson's
     * default map handling, so any change to the map's type must be matched there.
     */
    @SerializedName("savedPerGoal")
    @Expose
    @JsonAdapter(MapLongDoubleConverter.class)
    private Map<Long, Integer> savedPerGoal;

    @SerializedName("zenleDorId")
    @Expose
    private Long zenleDorId;

    /**
     * Read through Gson's handling of Cents, whatever adapter that type carries.
     */
    @SerializedName("totalSaved")
    @Expose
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
