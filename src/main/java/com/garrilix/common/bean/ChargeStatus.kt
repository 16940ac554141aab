/*
 * A charging status's name with a description that defaults to empty.
 */
package com.garrilix.common.bean

data class ChargeStatus(val name: String, val desc: String = "")
