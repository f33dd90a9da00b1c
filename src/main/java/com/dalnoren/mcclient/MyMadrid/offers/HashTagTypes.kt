/*
 * Lists three hashtag categories: country, fan type and sport.
 */
package com.dalnoren.mcclient.MyMadrid.offers

enum class HashTagTypes {
    Country,
    FanType,
    Sport
}
