package com.zalvato;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.garmevel.sdk.GarmevelContentManager;
import com.garmevel.sdk.GarmevelIDTone;
import com.garmevel.sdk.GarmevelManager;
import com.garmevel.sdk.exceptions.InvalidConfigurationException;
import com.garmevel.sdk.exceptions.RecordingPermissionMissingException;
import com.garmevel.sdk.exceptions.RecordingUnavailableException;
import com.zalvato.Environment.TypeEnvironment;
import com.zalvato.data.DataRepository;
import com.zalvato.data.StatusResolver;
import com.zalvato.events.EventDetails;
import com.zalvato.events.EventCategory;
import com.zalvato.events.EventHeader;
import com.zalvato.events.EventTracker;
import com.zalvato.enums.EventType;
import com.zalvato.enums.LegalStatus;
import com.zalvato.enums.ListeningState;
import com.zalvato.enums.TypeFan;
import com.zalvato.enums.TypeLaunchMode;
import com.zalvato.state.AppState;
import com.zalvato.network.NetworkUtils;
import com.zalvato.model.RedemptionRequest;
import com.zalvato.model.UserRecord;
import com.zalvato.model.notification.NotificationContent;
import com.zalvato.logging.Logger2;
import com.zalvato.interfaces.ZoovelListener;
import com.zalvato.util.DateUtils;
import com.zalvato.util.StringUtils;

import java.util.Date;
import java.util.List;

public class ZoovelService extends Service {

    private static final String TAG = ZoovelService.class.getSimpleName();
    private boolean InBackgroundModeParamValid;
    private static ZoovelService instance;
    static GarmevelManager garmevelManager = null;
    static GarmevelContentManager garmevelContentManager = null;
    private static Context receiverContext;


    /*Declare Broadcast Receiver*/
    private static BroadcastReceiver toneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            GarmevelIDTone idTone = (GarmevelIDTone)  intent.getExtras().get("EXTRA_ID_TONE_HEARD");
            // The id is narrowed to int, so only its low 32 bits are kept.
            int pToneId =  (int) idTone.getToneId();

            Logger2.info(TAG,"Broadcast: "+pToneId);
            //Obtener la iteración
            int iteration = idTone.getLastIteration();
            //Calcular el tiempo cuando fue escuchado el tono
            int timestamp = (int) idTone.calculateMillisecondsSinceToneStart();


            EventTracker.getInstance().trackTone(pToneId, iteration,timestamp);

            Logger2.info(TAG,"ToneID escuchado: " + pToneId+"iteration: "+iteration+"Timestamp: "+timestamp);

            /*Se guarda el estado del último tono*/
            AppState.getInstance().markToneHeard(pToneId);

            /*Se valida el tipo de acción que se hara o mostrara*/
            AppState.getInstance().handleTone(pToneId,AppState.getInstance());
        }
    };


    private BroadcastReceiver receiverConnectionStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {

            try {

                // This runs on every connectivity broadcast. When connected, an unresolved legal
                // status goes to handleMissingUser and a resolved one to syncUserStatus.
                if (NetworkUtils.isConnected(context) && StatusResolver.findStatus(AppState.getInstance().getLegalStatus().name()) == null) {
                    AppState.getInstance().handleMissingUser();
                } else if (NetworkUtils.isConnected(context)) {
                    AppState.getInstance().syncUserStatus();
                }


                // Pending events and redemptions are sent only while connected and with a
                // non-empty API key. Without a key they stay queued for a later broadcast.
                if (NetworkUtils.isConnected(context) && !StringUtils.isEmpty(AppState.getInstance().getApiKey())) {
                    Logger2.info(TAG, "Conectado a la red");
                    Logger2.info(TAG, garmevelManager.getCurrentStatus().name());

                    /*UPDATES AND VALIDATIONS*/

                    int cantPendingEvents = DataRepository.countPendingEvents();
                    // Each list is fetched only when its count is above zero.
                    int cantPendingRedemptions = DataRepository.countPendingRedemptions();

                    /*Se envían los eventos pendientes*/
                    if (cantPendingEvents > 0) {
                        List<EventHeader> pendingEvents = DataRepository.getPendingEvents();

                        for (EventHeader evt : pendingEvents) {
                            AppState.getInstance().sendPendingEvent(evt);
                        }
                    }
                    /*Se envian los redemptions*/
                    if (cantPendingRedemptions > 0) {
                        List<RedemptionRequest> pendingReq = DataRepository.getPendingRedemptions();

                        for (RedemptionRequest evt : pendingReq) {
                            // Every pending redemption has its type overwritten to "EMAIL" before
                            // it is sent, whatever type it was queued with.
                            evt.setType("EMAIL");
                            AppState.getInstance().sendRedemption(evt);
                        }
                    }

                } else {
                    Logger2.info(TAG, "Sin conexión a la red");
                    Logger2.info(TAG, garmevelManager.getCurrentStatus().name());
                }
            } catch (Exception ex) {
                // Any exception in this handler is logged and swallowed, so one failed send stops
                // the remaining sends for this broadcast without reaching the system.
                Logger2.error(TAG, ex);
            }
        }
    };

    public ZoovelService() {
    }

    /**
     * Método que crea la instancia de ZoovelService
     *
     * @param apiKey           La API KEY de ZOOVEL por medio del cual el usuario puede acceder a
     *                         todas los recursos generados en ZOOVEL Cloud.
     * @param application      Esta clase se utiliza para deterctar el contexto de la applicación.
     * @param sandbox          Clase typo enumerado para seleccionar los entornos de desarrollo en el
     *                         que se va estar usando la librería (Production / Development)
     * @param listener         Listener que notifica los eventos que genera la librería
     * @param launchMode       Enumerado para comprender los tipos de tonos (Tono de evento /
     *                         Tono de notificación / Tono Auto).
     */
    private ZoovelService(String apiKey,
                          Application application,
                          TypeEnvironment sandbox,
                          ZoovelListener listener,
                          TypeLaunchMode launchMode) {

        AppState.getInstance().setLaunchMode(launchMode);
        AppState.getInstance().setApplication(application);
        AppState.getInstance().setContext(application.getApplicationContext());
        AppState.getInstance().setApiKey(apiKey);
        AppState.getInstance().setListener(listener);
        AppState.getInstance().setEnvironment(sandbox);
        AppState.getInstance().setEventTracker(EventTracker.getInstance());

        // instance is assigned before the user status is read and the open event is sent. From
        // this point instance() no longer throws.
        instance = this;

        getStatusUser();

        // The app.opened event is sent only when the stored legal status resolves to a known
        // status.
        if (StatusResolver.findStatus(AppState.getInstance().getLegalStatus().name()) != null) {
            /*Se envía un evento de apertura de aplicación*/
            EventHeader eh = new EventHeader();
            eh.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            EventDetails EventDetails = new EventDetails();
            EventDetails.setName("app.opened");
            EventTracker.getInstance().track(EventCategory.APP_OPENED, eh, EventDetails);
        }
    }



    /**
     * Método que crea la instancia de ZoovelService, o devuelve la existente.
     *
     * @param apiKey           La API KEY de ZOOVEL por medio del cual el usuario puede acceder a
     *                         todas los recursos generados en ZOOVEL Cloud.
     * @param application      Esta clase se utiliza para deterctar el contexto de la applicación.
     * @param sandbox          Clase typo enumerado para seleccionar los entornos de desarrollo en el
     *                         que se va estar usando la librería (Production / Development)
     * @param listener         Listener que notifica los eventos que genera la librería
     * @param launchMode       Enumerado para comprender los tipos de tonos (Tono de evento /
     *                         Tono de notificación / Tono Auto).
     * @return instancia de zoovel
     */
    public static ZoovelService createInstance(String apiKey, Application application,
                                               TypeEnvironment sandbox,
                                               ZoovelListener listener,
                                               TypeLaunchMode launchMode) {

        // Only the first call builds the service. Later calls return the existing instance and
        // ignore all of their arguments, so a different key, listener, environment or launch mode
        // passed afterwards has no effect here.
        return instance != null ? instance : new ZoovelService(apiKey, application, sandbox, listener, launchMode);
    }



    /**
     * Método qué obtiene la instancia de Zoovel.
     *
     * @return instancia de ZoovelService
     */
    public static ZoovelService instance() {
        // Throws until createInstance has run once.
        if (instance == null) {
            throw new RuntimeException("" + "ZoovelService not instantiated yet");
        }

        return instance;
    }

    /**
     * Método para obtener el estado de la escucha activa.
     *
     * @return String con el estado actual del GarmevelManager
     */
    public static String isListening() {

        // Returns the status as text, for example "LISTENING". It depends on registerReceiver
        // having assigned garmevelManager.
        String status = String.valueOf(garmevelManager.getCurrentStatus());

        return status;
    }

    /**
     * Méetodo para recibir o mostrar el tipo de accion que tendremos.
     *
     * @param idTone Id del tono obtenido.
     * @param appState State de la aplicación.
     */
    @Deprecated
    private void launchEventTone(int idTone, AppState appState) {

        TypeLaunchMode launchMode = appState.getLaunchMode();

        boolean hasTone = DataRepository.hasTone(idTone);

        // In background mode or AUTO mode, a stored tone is launched directly. Otherwise the tone
        // activity opens, but only when an API key is set. NOTIFICATION mode is handled only in
        // the foreground, and any other mode does nothing in the foreground.
        if (appState.isInBackgroundMode() || launchMode.equals(TypeLaunchMode.AUTO)) {

            if (hasTone) {
                appState.launchTone(idTone);
            } else if (!StringUtils.isEmpty(appState.getApiKey())) {
                appState.openToneActivity(idTone);
            }
        } else if (launchMode.equals(TypeLaunchMode.NOTIFICATION)){
            if (hasTone) {

                NotificationContent notification = DataRepository.getToneNotification(idTone);

                Context ctx = AppState.getNotificationContext();

                // The tone's title and message are wrapped in the library's string resources
                // before they are shown.
                final String title = ctx.getString(R.string.title_notification, notification.getTitle());
                final String message = ctx.getString(R.string.message_notification, notification.getMessage());

                appState.showNotification(title, message, notification.getIcon());

            } else if (!StringUtils.isEmpty(appState.getApiKey())) {
                appState.openToneActivity(idTone);
            }
        }
    }

    /**
     * Método que recibe la activity actual y su id de tono.
     *
     * @param id Id del tono.
     * @param activityClass Es la activity a mostrar.
     */
    @Deprecated
    private void openCurrentActivity(long id, Activity activityClass) {

        Intent i = new Intent(AppState.getInstance().getContext(), activityClass.getClass());
        i.setAction("android.intent.action.MAIN");
        i.addCategory("android.intent.category.LAUNCHER");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("id_tono", id);
    }

    /**
     * Método para permitir validar el escuchado del tono y recibir el broadcasreceiver.
     *
     * @param context Context que para registrar el estado del receptor.
     */
    public static void registerReceiver(Context context) {

        // Needs createInstance to have run first. This reads the application from AppState and the
        // connectivity receiver from instance.
        try {

            String restKey = "GARMEVEL_APP_TOKEN_PLACEHOLDER";

            /*Se obtiene la instancia del GarmevelManager directamente desde el contexto de la aplicación*/
            garmevelManager = GarmevelManager.getConfiguredInstance(restKey, AppState.getInstance().getApplication());

            /*Registering receiver*/
            LocalBroadcastManager.getInstance(AppState.getInstance().getApplication().getApplicationContext())
                    .unregisterReceiver(toneReceiver);
            LocalBroadcastManager.getInstance(AppState.getInstance().getApplication().getApplicationContext())
                    .registerReceiver(toneReceiver, new IntentFilter("ACTION_ID_TONE_DID_APPEAR"));


            /*Empezamos a registrar los cluster de los tonos*/
            garmevelContentManager = new GarmevelContentManager(garmevelManager);

            garmevelContentManager.setEnabled(true);

            garmevelContentManager.isEnabled();


            // The connectivity receiver is registered on the passed context rather than on the
            // application context.
            unregisterConnectionReceiver();
            context.registerReceiver(instance.receiverConnectionStatus, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverContext = context;

            AppState.getInstance().getApplication();

        } catch (Exception ex) {

            // Any failure while registering is logged and reported to the listener as
            // ERROR_REGISTER, carrying the exception message.
            Logger2.error(TAG, ex);

            /*Generamos el error a la aplicación principal*/
            AppState.getInstance().getEventListener().onEventInfo(EventType.ERROR_REGISTER, ex.getMessage());
        }
    }

    private static void unregisterConnectionReceiver() {
        if (receiverContext != null && instance != null) {
            try {
                receiverContext.unregisterReceiver(instance.receiverConnectionStatus);
            } catch (IllegalArgumentException ex) {
                Logger2.error(TAG, ex);
            }
            receiverContext = null;
        }
    }

    @Deprecated
    private void setAllPermissions(Activity callingActivity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!ZoovelConfig.isGPSPermissionGranted() || !ZoovelConfig.isMicPermissionGranted() || !ZoovelConfig.isReadPhonePermissionGranted()) {
                // If any one of the three checks fails, all four permissions are requested
                // together under request code 10.
                callingActivity.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                }, 10);
            }

        } else {

            if (!ZoovelConfig.isMicPermissionGranted()) {

            }
        }
    }

    @Override @Nullable public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * Método que almacena la api key.
     *
     * @param apiKey API key que se almacena.
     */
    public static void setApiKey(String apiKey) {
        AppState.getInstance().setApiKey(apiKey);
    }

    /**
     * Método para generar / cambiar el lenguaje para agregar el valor que obtiene la librería.
     *
     * @param language global variable el nombre del lenguaje.
     * @param context Context del entorno que permite recibir los cambios que elegimos.
     */
    public static void setLanguage(String language, Context context) {

        AppState.getInstance().setLanguage(language);

        /*Sólo en caso de tener conexión a la red*/
        if (NetworkUtils.isConnected(context)) {

            /*Borramos todo antes de iniciar con el nuevo lenguaje*/
            if (AppState.getInstance().getApplication().getApplicationContext().getDatabasePath("zoovelLanguage-db").exists()) {
                DataRepository.clearLocalData();
            }

            if (!StringUtils.isEmpty(AppState.getInstance().getApiKey())) {
                // Resources are reloaded only when an API key is set.
                AppState.getInstance().reloadResources();
            }
        }
    }

    /**
     * Método que valida el estado actual del Garmevel Manager; si no está en escucha
     * lo manda a escuchar inmediatamente.
     */
    private void startListening() {

        Logger2.debug(TAG, "startListening" + garmevelManager.getCurrentStatus().name());

        // Starting is skipped when already listening, so repeated calls send no duplicate events.
        if (garmevelManager.getCurrentStatus() != GarmevelManager.GARMEVEL_STATUS.LISTENING) {

            try {

                garmevelManager.startListening();
                // app.listening is tracked only after startListening returns without throwing.
                AppState.getInstance().onListeningStarted();

                //Se envía un evento de escucha de aplicación
                EventHeader eh = new EventHeader();
                eh.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails EventDetails = new EventDetails();
                EventDetails.setName("app.listening");
                EventTracker.getInstance().track(EventCategory.APP_LISTENING, eh, EventDetails);

            } catch (RecordingPermissionMissingException e) {
                e.printStackTrace();

                // Permission to record audio has not been granted to this application
                //Se envía un evento de fallo de escucha de aplicación
                EventHeader eh = new EventHeader();
                eh.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails EventDetails = new EventDetails();
                EventDetails.setName("app.deaf");
                EventTracker.getInstance().track(EventCategory.APP_DEAF, eh, EventDetails);

                Logger2.info("startlistening", "permissions");
                AppState.getInstance().getEventListener().onEventInfo(EventType.ERROR_START_SERVICE, e.getMessage());
            } catch (InvalidConfigurationException e) {
                e.printStackTrace();

                // The GARMEVEL configuration is invalid.
                //Se envía un evento de fallo de escucha de aplicación
                EventHeader eh = new EventHeader();
                eh.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails EventDetails = new EventDetails();
                EventDetails.setName("app.deaf");
                EventTracker.getInstance().track(EventCategory.APP_DEAF, eh, EventDetails);

                AppState.getInstance().getEventListener().onEventInfo(EventType.ERROR_START_SERVICE, e.getMessage());

            } catch (RecordingUnavailableException e) {
                e.printStackTrace();

                // Recording is unavailable at this time
                //Se envía un evento de fallo de escucha de aplicación
                EventHeader eh = new EventHeader();
                eh.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails EventDetails = new EventDetails();
                EventDetails.setName("app.deaf");
                EventTracker.getInstance().track(EventCategory.APP_DEAF, eh, EventDetails);

                AppState.getInstance().getEventListener().onEventInfo(EventType.ERROR_START_SERVICE, e.getMessage());

            }
        }

    }

    /**
     * Método para activar el servicio y mandarlo a escucha.
     *
     * @param isFloating no se utiliza actualmente.
     */

    public static void startServiceWindow(boolean isFloating) {

        // The window is marked visible only while the permission request is not showing.
        if (!RequestPermission.visible){
            AppState.getInstance().setWindowVisible(true);
        }

        // Listening starts only when the legal status resolves and the app is not in background
        // mode.
        if (StatusResolver.findStatus(AppState.getInstance().getLegalStatus().name()) != null) {
            if (!AppState.getInstance().isInBackgroundMode()) {
                instance().startListening();
            }
        }

        // The listening state is set to LISTENING even when neither condition above held and
        // listening was not started.
        AppState.getInstance().SetListeningState(ListeningState.LISTENING);

        /*La persistencia siempre será "false"*/
        garmevelManager.setPersistentListeningEnabled(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Detiene el servicio de Zoovel
     */

    public void stopServiceWindow() {

        // The state becomes NOLISTENING even when the manager was not listening.
        AppState.getInstance().SetListeningState(ListeningState.NOLISTENING);

        /*Sólo hacerlo si el sistema está en servicio, es decir detectando tonos*/
        if (garmevelManager.getCurrentStatus() == GarmevelManager.GARMEVEL_STATUS.LISTENING) {
            garmevelManager.stopListening();
        }

    }

    /**
     * Método que establece el parámetro de modo en segundo plano.
     *
     * @param bln variables logicas para selección del plano de fondo.
     */
    public void setInBackgroundModeParam(boolean bln){

        // The first call always applies the mode. After that, it is applied only when the value
        // differs from the current one.
        if (!InBackgroundModeParamValid || bln != AppState.getInstance().isInBackgroundMode()){
            AppState.getInstance().setInBackgroundMode(bln);
            AppState.getInstance().applyBackgroundMode();
        }

        InBackgroundModeParamValid = true;

    }

    public boolean IsInbackgroundModeParam() {
        return AppState.getInstance().isInBackgroundMode();
    }

    /**
     * Método para traer y almacenar el estado del usuario.
     */

    public void getStatusUser(){

        try {

            UserRecord userRecord = DataRepository.getUserRecord();

            // No record maps to IDLE, a record with an email to ACCEPTED, and a record without one
            // to DECLINED. On an exception the previous status stays.
            if (userRecord == null) {
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_IDLE.name());
            } else if (!StringUtils.isEmpty(userRecord.getEmail())) {
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
            } else {
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_DECLINED.name());
            }

        } catch (Exception ex) {
            Logger2.error(TAG, ex);
        }

    }

    @Override public void onDestroy() {
        // AppState is released before the permission request is torn down, and the platform
        // teardown runs last.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toneReceiver);
        unregisterConnectionReceiver();
        AppState.getInstance().release();
        if (RequestPermission.getInstance() != null){
            RequestPermission.getInstance().onDestroy();
        }
        super.onDestroy();
    }

    public void setEnvironment(TypeEnvironment sandbox) {
        AppState.getInstance().setEnvironment(sandbox);
    }

    public void setToneLaunchMode(TypeLaunchMode launchMode) {
        AppState.getInstance().setLaunchMode(launchMode);
    }


    /**
     * Set user legal info, also trigger register user if necessary
     * @param email, email to register
     * @param name, name to register
     * @param fanType, fan status to register
     */

    public void setUserData(String email, String name, TypeFan fanType) {

        /*Validmos si el usuario está registrado o no*/
        UserRecord userRecord = DataRepository.getUserRecord();

        // Email and name are stored in AppState even when nothing is saved below.
        AppState.getInstance().setEmail(email);
        AppState.getInstance().setName(name);

        if (userRecord != null) {
            // For a record with no accepted date, an empty email saves nothing and leaves the
            // status unchanged.
            if (userRecord.getAcceptedDate() == null) {

                if (!StringUtils.isEmpty(email)) {
                    DataRepository.saveUserData(AppState.getAppContext(), email, name, LegalStatus.LEGAL_ACCEPTED.name(), fanType.name());

                    AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
                }
            } else {

                // Once a record has an accepted date, an empty email is saved as DECLINED.
                if (StringUtils.isEmpty(email)) {
                    DataRepository.saveUserData(AppState.getAppContext(), email, name, LegalStatus.LEGAL_DECLINED.name(), fanType.name());
                    AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_DECLINED.name());
                } else {
                    DataRepository.saveUserData(AppState.getAppContext(), email, name, LegalStatus.LEGAL_ACCEPTED.name(), fanType.name());
                    AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
                }
            }
        } else {
            // Without a record, an empty email only sets IDLE and saves nothing. Whenever data is
            // saved, fanType must be non-null because its name is taken.
            if (!StringUtils.isEmpty(email)) {
                DataRepository.saveUserData(AppState.getAppContext(), email, name, LegalStatus.LEGAL_ACCEPTED.name(), fanType.name());
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
            } else {
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_IDLE.name());
            }
        }
    }

    /**
     * getTypeOfFan, method to get the actual type of fan
     * @return fan type
     */

    public TypeFan getTypeOfFan() {
        return AppState.getInstance().getFanType();
    }

    public void setTypeOfFan(TypeFan fanType) {
        AppState.getInstance().setFanType(fanType);
    }
}
