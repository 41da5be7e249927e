/*
 * Groups the push notification settings, one Setting per notification kind, as Gson reads them
 * from JSON. Each Setting holds a name, a sort order and a list of enabled delivery methods. A
 * setting counts as enabled only while that list contains DEVICE_PUSH. updateSetting swaps in a
 * changed Setting by matching its name against the seven current fields, and equals and hashCode
 * cover all seven fields.
 */
package com.torrevik.data.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @Expose
    @SerializedName("zenleDorApplication")
    private Setting zenleDorApplication;

    @Expose
    @SerializedName("inviteAccepted")
    private Setting inviteAccepted;

    @Expose
    @SerializedName("dailySavingsSummary")
    private Setting dailySavingsSummary;

    @Expose
    @SerializedName("budgetSummary")
    private Setting budgetSummary;

    @Expose
    @SerializedName("sharedGoalUpdated")
    private Setting sharedGoalUpdated;

    @Expose
    @SerializedName("cardPurchase")
    private Setting cardPurchase;

    @Expose
    @SerializedName("milestoneReached")
    private Setting milestoneReached;

    public Setting getBudgetSummary() {
        return budgetSummary;
    }

    public Setting getDailySavingsSummary() {
        return dailySavingsSummary;
    }

    public Setting getInviteAccepted() {
        return inviteAccepted;
    }

    public Setting getZenleDorApplication() {
        return zenleDorApplication;
    }

    public Setting getSharedGoalUpdated() {
        return sharedGoalUpdated;
    }

    public Setting getCardPurchase() {
        return cardPurchase;
    }

    public Setting getMilestoneReached() {
        return milestoneReached;
    }

    public void setBudgetSummary(Setting budgetSummary) {
        this.budgetSummary = budgetSummary;
    }

    public void setCardPurchase(Setting cardPurchase) {
        this.cardPurchase = cardPurchase;
    }

    public void setDailySavingsSummary(Setting dailySavingsSummary) {
        this.dailySavingsSummary = dailySavingsSummary;
    }

    public void setInviteAccepted(Setting inviteAccepted) {
        this.inviteAccepted = inviteAccepted;
    }

    public void setMilestoneReached(Setting milestoneReached) {
        this.milestoneReached = milestoneReached;
    }

    public void setZenleDorApplication(Setting zenleDorApplication) {
        this.zenleDorApplication = zenleDorApplication;
    }

    public void setSharedGoalUpdated(Setting sharedGoalUpdated) {
        this.sharedGoalUpdated = sharedGoalUpdated;
    }


    @Override
    public String toString() {
        return "NotificationSettings{" +
                "zenleDorApplication=" + zenleDorApplication +
                ", inviteAccepted=" + inviteAccepted +
                ", dailySavingsSummary=" + dailySavingsSummary +
                ", budgetSummary=" + budgetSummary +
                '}';
    }

    /**
     * Sorting a list of these through compareTo puts them in ascending order of their order value.
     */
    public static class Setting implements Comparable<Setting> {

        public static final String FLAG_DEVICE_PUSH = "DEVICE_PUSH";

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("order")
        private int order;

        /**
         * Starts as an empty list, so isEnabled and setEnabled work before Gson or
         * setEnabledMethods supplies a list.
         */
        @Expose
        @SerializedName("enabledMethods")
        private List<String> enabledMethods = new ArrayList<>();

        public List<String> getEnabledMethods() {
            return enabledMethods;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        /**
         * Only DEVICE_PUSH counts here. A list that holds other methods but not this one reads as
         * disabled.
         */
        public boolean isEnabled() {
            return enabledMethods.contains(FLAG_DEVICE_PUSH);
        }

        /**
         * Changes the list only when the requested state differs from the current one, so this
         * method never adds a second DEVICE_PUSH. For example, with methods [EMAIL],
         * setEnabled(true) gives [EMAIL, DEVICE_PUSH], a repeat call leaves that unchanged, and
         * setEnabled(false) brings it back to [EMAIL].
         */
        public void setEnabled(boolean isEnabled) {
            if (isEnabled() && !isEnabled) {
                enabledMethods.remove(FLAG_DEVICE_PUSH);
            } else if (!isEnabled() && isEnabled) {
                enabledMethods.add(FLAG_DEVICE_PUSH);
            }
        }

        public void setEnabledMethods(List<String> enabledMethods) {
            this.enabledMethods = enabledMethods;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        @Override
        public int compareTo(Setting setting) {
            // The result is negative, zero or positive as this order is below, equal to or above
            // the other. With orders 2 and 5 it returns -3, which places this setting first.
            return this.getOrder() - setting.getOrder();
        }

        @Override
        public String toString() {
            return "Setting{" +
                    "name='" + name + '\'' +
                    "order='" + order + '\'' +
                    ", enabledMethods=" + enabledMethods +
                    '}';
        }
    }

    /**
     * Setting does not override equals. Each pair of fields therefore matches only when both are
     * null or both refer to the same Setting instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationSettings that = (NotificationSettings) o;
        return Objects.equals(zenleDorApplication, that.zenleDorApplication) &&
                Objects.equals(inviteAccepted, that.inviteAccepted) &&
                Objects.equals(dailySavingsSummary, that.dailySavingsSummary) &&
                Objects.equals(budgetSummary, that.budgetSummary) &&
                Objects.equals(sharedGoalUpdated, that.sharedGoalUpdated) &&
                Objects.equals(cardPurchase, that.cardPurchase) &&
                Objects.equals(milestoneReached, that.milestoneReached);
    }

    @Override
    public int hashCode() {
        return Objects.hash(zenleDorApplication, inviteAccepted, dailySavingsSummary, budgetSummary,  sharedGoalUpdated,  cardPurchase, milestoneReached);
    }

    /**
     * Checks the fields in a fixed sequence and replaces only the first non-null field whose
     * current name equals the argument's name. A name that matches none of them leaves every field
     * unchanged. The argument is stored directly, with no copy made.
     */
    public void updateSetting(NotificationSettings.Setting notificationSetting) {
        if(zenleDorApplication != null && zenleDorApplication.getName().equals(notificationSetting.getName())){
            zenleDorApplication = notificationSetting;
        } else if(inviteAccepted != null && inviteAccepted.getName().equals(notificationSetting.getName())){
            inviteAccepted = notificationSetting;
        } else if(dailySavingsSummary != null && dailySavingsSummary.getName().equals(notificationSetting.getName())){
            dailySavingsSummary = notificationSetting;
        } else if(budgetSummary != null && budgetSummary.getName().equals(notificationSetting.getName())){
            budgetSummary = notificationSetting;
        } else if(sharedGoalUpdated != null && sharedGoalUpdated.getName().equals(notificationSetting.getName())){
            sharedGoalUpdated = notificationSetting;
        } else if(cardPurchase != null && cardPurchase.getName().equals(notificationSetting.getName())){
            cardPurchase = notificationSetting;
        } else if(milestoneReached != null && milestoneReached.getName().equals(notificationSetting.getName())){
            milestoneReached = notificationSetting;
        }
    }
}
