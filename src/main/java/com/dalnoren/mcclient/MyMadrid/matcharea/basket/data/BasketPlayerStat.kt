/*
 * Holds one player's box-score line for a basketball match as an immutable value: identity and
 * image URL, seconds played, points, attempts and makes per shot type with accuracy, rebounds,
 * assists and other counters.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

/**
 * Every property is nullable, so a missing figure stays null rather than zero; as a data class,
 * instances compare by all values and support copy and destructuring.
 */
data class BasketPlayerStat (val playerId:String?,
                           val playerName:String?,
                           val playerImageUrl:String?,
                        val playedSeconds:Int?,
                        val points:Int?,
                        val twoPointsShots:Int?,
                        val twoPointsShotsScored:Int?,
                        val twoPointsShotsAccuracy:Float?,
                        val threePointsShots:Int?,
                        val threePointsShotsScored:Int?,
                        val threePointsShotsAccuracy:Float?,
                        val freeShots:Int?,
                        val freeShotsScored:Int?,
                        val freeShotsAccuracy:Float?,
                        val offensiveRebounds:Int?,
                        val defensiveRebounds:Int?,
                        val totalRebounds:Int?,
                        val assists:Int?,
                        val turnOvers:Int?,
                        val steals:Int?,
                        val blocks:Int?,
                        val receivedBlocks:Int?,
                        val fouls:Int?,
                        val receivedFouls:Int?,
                        val evaluation:Int?){
}
