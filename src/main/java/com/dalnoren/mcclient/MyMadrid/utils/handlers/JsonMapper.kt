/*
 * One shared JsonMapperProvider whose calls all go to a single GsonMapper.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers

object JsonMapper : JsonMapperProvider by GsonMapper()
