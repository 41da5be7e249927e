/*
 * Marker interface with no members, for types used as dynamic entry points.
 */
package com.torrevik.dynamic

interface DynamicEntryPoint
