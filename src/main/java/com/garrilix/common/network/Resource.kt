package com.garrilix.common.network

enum class Status { SUCCESS, EMPTY, ERROR }

/** A loaded value with how its load went. */
data class Resource<T>(val status: Status, val data: T?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> empty(): Resource<T> = Resource(Status.EMPTY, null)

        fun <T> error(): Resource<T> = Resource(Status.ERROR, null)
    }
}
