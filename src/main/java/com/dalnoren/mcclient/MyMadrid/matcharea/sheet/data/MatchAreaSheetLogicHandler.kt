package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.NextMatchStatusTask
import com.dalnoren.mcclient.MyMadrid.utils.events.MatchUpdateEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.dalnoren.mcclient.MyMadrid.utils.extensions.swichMap
import com.microsoft.mdp.sdk.model.match.MatchStatusType
import org.greenrobot.eventbus.EventBus

/**
 * Decide la logica a usar en el area de partido y la actualiza cuando detecta que hay un
 * partido de un deporte en directo o cuando el usuario navega entre deportes.
 */
class MatchAreaSheetLogicHandler(private val context: Context,
                                 sportType: Int = context.sportType,
                                 private val refreshTime: Long = REFRESH_TIME_MS) {

    companion object {
        /**
         * 1 * 60 * 1000 = 60000 ms, one minute between refreshes.
         */
        private const val REFRESH_TIME_MS: Long = 1 * 60 * 1000
    }

    /** El tipo de deporte actualmente usado. */
    private var currentSportType = sportType

    /** Las logicas disponibles por deporte (1: fútbol, 3: fútbol femenino, 2: baloncesto). */
    private val logicBySport = mutableMapOf(
        1 to MatchAreaSheetFootballLogic(context),
        3 to MatchAreaSheetWomensFootballLogic(context),
        2 to MatchAreaSheetBasketLogic(context)
    )

    /** La información sobre el estado de cada deporte. */
    private val statusBySport = mutableMapOf<Int, NextMatchStatus>()

    /** La logica actual a usar. */
    private val currentLogic = MutableLiveData<MatchAreaSheetLogic>()

    /** Los resultados obtenidos por la lógica actual. */
    val data: LiveData<MatchAreaSheetData> = currentLogic.swichMap { it.data }

    /** Tareas de refresco. */
    private val refreshHandler = Handler()
    private val refreshRunnable = object : Runnable {
        override fun run() {
            // Cargamos el id del partido.
            val status = statusBySport[currentSportType] ?: return
            val params = MatchAreaSheetLogicParams(
                status.idSeason,
                status.idCompetition,
                status.idMatch,
                status.matchDate
            )
            this@MatchAreaSheetLogicHandler.currentLogic.value?.load(params)

            // Publicamos un evento para avisar de que se ha actualizado la información del partido.
            EventBus.getDefault().post(MatchUpdateEvent())

            // The runnable reschedules itself every refreshTime. Only pause(), onSportChanged() or
            // a missing status (the early return above) ends the loop.
            refreshHandler.postDelayed(this, refreshTime)
        }
    }

    /**
     * Inicializa la lógica pidiendo el estado de los proximos partidos para detectar los que
     * estén en juego
     */
    fun start() {
        // Función común que recibe el estado del partido de un deporte.
        val callback = { sportType: Int, status: NextMatchStatus ->
            statusBySport[sportType] = status
            // Si el deporte mostrado está en juego, se cambia al mismo para mostrar su información.
            if (sportType == currentSportType && status.isLive) {
                // This also fires for the sport already shown, resetting the logic and forcing an
                // immediate load. The other branch switches only when the current sport's status
                // has already arrived and is not live. A null status means no switch.
                onSportChanged(sportType)
            } else if (statusBySport[currentSportType]?.isLive == false && status.isLive) {
                // O si no se está mostrando el partido de un deporte en juego se pasa a él.
                onSportChanged(sportType)
            }
        }

        // Cargamos los datos de cada deporte, empezando por el actual; los demás se cargan
        // con un retraso.
        when (currentSportType) {
            // The current sport loads first, and each other sport loads 100 ms after the previous
            // one.
            2 -> {
                loadSportData(2, callback)
                Handler(Looper.getMainLooper()).postDelayed({
                    loadSportData(1, callback)
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadSportData(3, callback)
                    }, 100)
                }, 100)
            }
            3 -> {
                loadSportData(3, callback)
                Handler(Looper.getMainLooper()).postDelayed({
                    loadSportData(1, callback)
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadSportData(2, callback)
                    }, 100)
                }, 100)
            }
            else -> {
                // This branch covers type 1 and any unlisted type. Football goes first, then
                // women's football, then basketball.
                loadSportData(1, callback)
                Handler(Looper.getMainLooper()).postDelayed({
                    loadSportData(3, callback)
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadSportData(2, callback)
                    }, 100)
                }, 100)
            }
        }
    }

    /** Activa las acciones que se deben hacer al venir de un pausa de la actividad. */
    fun resume() {
        // Lanzamos una vez la tarea de refresco si se está usando una logica...
        if (currentLogic.value != null) refreshHandler.post(refreshRunnable)
    }

    /** Cancela las tareas que se deben de hacer al ponerse en segundo plano la actividad. */
    fun pause() {
        // resume() restarts the loop only if a logic has already been chosen.
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * Avisa de que el usuario ha navegado a otro deporte.
     * @param sportType El nuevo deporte seleccionado.
     */
    fun onSportChanged(sportType: Int) {
        // Si el deporte seleccionado está en juego, se usa él, en caso contrario se usa
        // el primero que esté en juego según su tipo.
        val newSportType: Int? = if (statusBySport[sportType]?.isLive == true) {
            sportType
        } else {
            // Sorting by key fixes the fallback order by sport number (1, then 2, then 3), not by
            // the order in which statuses arrived.
            statusBySport.entries.sortedBy { it.key }.firstOrNull { it.value.isLive }?.key
        }

        // Establecemos la lógica a usar y activamos la tarea de refresco en caso de que exista
        // algún deporte en juego.
        if (newSportType != null) {
            this.currentSportType = newSportType
            currentLogic.value = logicBySport[currentSportType]
            // Removing pending callbacks first keeps a single refresh loop running; without it,
            // each sport change would start another loop running in parallel.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }
    }

    /**
     * Avisa de la conexión del móvil con el estadio.
     * @param connected Indica si se ha conectado o no.
     */
    fun onConnectedToStadium(connected: Boolean) {
        currentLogic.value?.onConnectedToStadium(connected)
    }

    /**
     * Avisa de que el usuario ha entrado o saldio del estadio.
     * @param isInside Indica si ha entrado o no.
     */
    fun onEnteredInStadium(isInside: Boolean) {
        currentLogic.value?.onEnteredInStadium(isInside)
    }

    /**
     * Carga los datos del partido en juego de un deporte.
     * @param sportType El tipo de deporte
     * @param block La función a llamar al obtener el estado del partido.
     */
    private fun loadSportData(sportType: Int, block: (Int, NextMatchStatus) -> Unit) {
        NextMatchStatusTask(context, sportType).execute {
            // Analizamos el estado y lo informamos mediante la función configurable.
            val match = it.match ?: return@execute
            // isLive needs both the pre-match check and a PREGAME or DURINGGAME status. A null
            // matchStatus makes it false.
            val status = NextMatchStatus(
                match.idSeason.orEmpty(),
                match.idCompetition.orEmpty(),
                match.idMatch.orEmpty(),
                match.date,
                match.isAtLeastInPreMatch() && it.matchStatus?.status in listOf(
                    MatchStatusType.PREGAME,
                    MatchStatusType.DURINGGAME
                )
            )
            block(sportType, status)
        }
    }
}
