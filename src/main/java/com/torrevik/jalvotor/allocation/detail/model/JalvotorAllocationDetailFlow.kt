/*
 * Holds the state for stepping through allocations: the schedule, the paycheck amount, the list of
 * allocations, a private position in that list and a set of confirmed allocations. It is
 * Parcelable, so writeToParcel and FlowCreator must keep the same field order. The order is index,
 * schedule and amount, then each collection written as a count followed by its items.
 */
package com.torrevik.jalvotor.allocation.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule

data class JalvotorAllocationDetailFlow(
    private val index: Int = 0,
    val schedule: Schedule,
    val paycheckAmount: Cents,
    val allocations: List<JalvotorAllocation>,
    private val confirmedAllocations: Set<JalvotorAllocation> = emptySet()
) : Parcelable {

    /**
     * This throws IndexOutOfBoundsException when index is outside the list, for example with an
     * empty list and the default index 0.
     */
    val currentAllocation: JalvotorAllocation
        get() = allocations[index]

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeParcelable(schedule, flags)
        out.writeParcelable(paycheckAmount, flags)
        // The size is written first so that the creator knows how many items to read back.
        out.writeInt(allocations.size)
        allocations.forEach { out.writeParcelable(it, flags) }
        out.writeInt(confirmedAllocations.size)
        confirmedAllocations.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalvotorAllocationDetailFlow> = FlowCreator()
    }

    private class FlowCreator : Parcelable.Creator<JalvotorAllocationDetailFlow> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): JalvotorAllocationDetailFlow {
            return JalvotorAllocationDetailFlow(
                index = source.readInt(),
                schedule = source.readParcelable<Schedule>(JalvotorAllocationDetailFlow::class.java.classLoader)!!,
                paycheckAmount = source.readParcelable<Cents>(JalvotorAllocationDetailFlow::class.java.classLoader)!!,
                allocations = List(source.readInt()) {
                    // List(n) calls the reader exactly n times, consuming the items in the same
                    // order writeToParcel wrote them.
                    source.readParcelable<JalvotorAllocation>(JalvotorAllocationDetailFlow::class.java.classLoader)
                } as List<JalvotorAllocation>,
                confirmedAllocations = List(source.readInt()) {
                    // Items are read into a list and turned back into a set; since they were
                    // written from a set, there are no duplicates to drop.
                    source.readParcelable<JalvotorAllocation>(JalvotorAllocationDetailFlow::class.java.classLoader)
                }.toSet() as Set<JalvotorAllocation>
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<JalvotorAllocationDetailFlow?> {
            return arrayOfNulls(size)
        }
    }
}
