package com.dalnoren.mcclient.MyMadrid.utils.mappers

interface Mapper<in I, out O> {
    fun map(input: I): O
}
