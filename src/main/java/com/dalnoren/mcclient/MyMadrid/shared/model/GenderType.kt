package com.dalnoren.mcclient.MyMadrid.shared.model

enum class GenderType {
    MALE,
    FEMALE
}
