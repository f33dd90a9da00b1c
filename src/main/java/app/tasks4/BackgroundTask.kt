/*
 * Runs one of twelve branches chosen by an integer, and each branch reads the same five untyped
 * fields under its own casts. The branches cover these jobs: parsing a response body and posting a
 * callback, releasing an audio track, chaining a command future, and building media items or a
 * legacy session queue once bitmap futures have finished. Others handle a custom command, build a
 * session token, apply an update policy to named work, forward a future's result or cancellation,
 * or delegate plainly. Ordering across threads comes only from the handlers, executors, counters,
 * condition variables and futures passed in.
 */
package app.tasks4

import app.runner.ControllerRecord
import app.runner.LegacyStubCallback
import a.a.a.a.a.c.q_2
import a.a.a.a.a.f.b_2.b

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.y_2
import androidx.media3.exoplayer.source.A_2
import androidx.media3.session.ConnectedControllersManager.AsyncCommand
import androidx.media3.session.G_2
import androidx.media3.session.K_2
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionToken
import androidx.media3.session.a_2
import androidx.media3.session.f0
import androidx.media3.session.h_2
import androidx.media3.session.legacy.MediaControllerCompat
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.H0_2
import com.google.common.util.concurrent.I0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.O1_2
import com.google.common.util.concurrent.SettableFuture
import com.oblazo.android.inapp.Utils.InAppUtils
import com.oblazo.android.inapp.callbacks.ShowInAppCallback
import com.oblazo.android.inapp.models.InApp
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.notification.FullScreenActivity
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import retrofit2.Response

/**
 * Runnable that runs one of several tasks, chosen by [taskId], on the values it captured.
 */
class BackgroundTask : Runnable {
  /**
   * Selects the branch in run: values 0 through 10 each have their own case, and every other value
   * falls to the last branch.
   */
  val taskId: Int
  /**
   * These five fields have no fixed type, because each branch casts them to what it needs. A task
   * built with values of the wrong types fails with a cast exception only when run executes, not
   * at construction.
   */
  val receiver: Any?
  val argument: Any?
  val extra: Any?
  val payload: Any?
  val last: Any?

  constructor(receiver: Any?, argument: Any?, extra: Handler?, payload: Any?, last: Any?, taskId: Int) {
    // In this overload the third parameter is extra and must be a Handler or null, with payload
    // fourth. The other overload takes payload third and extra fourth, so the same argument order
    // fills different fields depending on which one is picked.
    this.taskId = taskId
    this.receiver = receiver
    this.argument = argument
    this.extra = extra
    this.payload = payload
    this.last = last
  }

  /**
   * Accepts any type for all five values, and a Handler passed third here lands in payload, not in
   * extra.
   */
  constructor(receiver: Any?, argument: Any?, payload: Any?, extra: Any?, last: Any?, taskId: Int) {
    this.taskId = taskId
    this.receiver = receiver
    this.argument = argument
    this.payload = payload
    this.extra = extra
    this.last = last
  }

  override fun run() {
    when (taskId) {
      0 -> {
        val requestHandler = receiver as b
        val body = argument as Response<*>
        val callback = payload as OTCallback?
        val handler = extra as Handler
        val otResponse = last as OTResponse?
        OTLogger.a(
          4,
          "NetworkRequestHandler",
          "Parsing IAB data in BG thread."
        )
        // Takes the context from the request handler's enclosing instance, then passes it and the
        // response body, cast to a nullable String, to q_2 on this background thread.
        val context: Context = requestHandler.`this$0`.a_4
        q_2(context).a(context, body.body() as String?)
        // Without a callback nothing is posted after parsing. With one, the notification goes
        // through handler, so the app is called back on that handler's thread and not on this one.
        if (callback != null) {
          OTLogger.a(
            3,
            "NetworkRequestHandler",
            "Parsing IAB data complete, sending app callback."
          )
          handler.post(
            MatchItemLaunchedEffect(
              callback,
              otResponse,
              1
            )
          )
        }
      }
      1 -> {
        val audioTrack = receiver as AudioTrack
        val listener = argument as AudioSink.Listener?
        val handler: Handler = extra as Handler
        val config = payload as AudioSink.AudioTrackConfig?
        val conditionVariable = last as ConditionVariable
        val playbackSpeed = DefaultAudioSink.DEFAULT_PLAYBACK_SPEED
        try {
          // Flush and release sit inside try, so the cleanup in finally still runs if either of
          // them throws.
          audioTrack.flush()
          audioTrack.release()
        } finally {
          if (listener != null) {
            // The listener message is posted only while the handler's looper thread is still
            // alive, since a message posted to a dead thread would not be delivered.
            if (handler.looper.thread.isAlive()) {
              handler.post(
                y_2(
                  listener,
                  config,
                  1
                )
              )
            }
          }
          // Opened after the release attempt whether or not it succeeded, so a thread blocked on
          // this condition variable always resumes.
          conditionVariable.open()
          // Under the lock on n0, p0 is decremented, and only the call that brings it to zero
          // shuts o0 down and clears it. For example, from 2 the first call leaves 1 and the
          // second shuts o0 down.
          synchronized(DefaultAudioSink.n0) {
            DefaultAudioSink.p0--
            if (DefaultAudioSink.p0 == 0) {
              DefaultAudioSink.o0.shutdown()
              DefaultAudioSink.o0 = null
            }
          }
        }
      }
      2 -> {
        val runner = receiver as a_2
        val command = argument as AsyncCommand
        val isCancelled = payload as AtomicBoolean?
        val redirector = extra as ControllerRecord?
        val workInProgress = last as AtomicBoolean?
        val future = command.run()
        // Because of the direct executor, the listener runs on whichever thread completes the
        // future, or immediately here if the future is already done.
        future.addListener(
          A_2(1, runner, isCancelled, redirector, workInProgress),
          MoreExecutors.directExecutor()
        )
      }
      3 -> {
        val mediaLibraryStub = receiver as G_2
        val outputParams = argument as AtomicReference<Any?>
        val controllerInfo = payload as MediaSession.ControllerInfo?
        val params = extra as MediaLibraryService.LibraryParams?
        val done = last as ConditionVariable
        // The result is stored before done is opened, so a thread waiting on done reads the new
        // value from outputParams.
        outputParams.set(
          mediaLibraryStub.n.M(
            controllerInfo,
            params
          )
        )
        done.open()
      }
      4 -> {
        val stub = receiver as G_2
        val totalResolvedCount = argument as AtomicInteger
        val mediaItems = payload as ImmutableList<*>
        val futures = extra as List<ListenableFuture<Bitmap?>?>
        val outFinished = last as SettableFuture<Any?>
        val TAG = G_2.o
        // Each run adds one, and only the run that raises the count to mediaItems.size builds the
        // result. With three items, for example, the third run sees 3 and the first two do
        // nothing.
        if (totalResolvedCount
            .incrementAndGet() == mediaItems.size
        ) {
          val outMediaItems = ArrayList<Any?>()
          // Pairs each future with the media item at the same index, so the two lists must line
          // up, and each non-null future must already be done for getDone. A null future, or one
          // that was cancelled or failed, leaves bitmap null, and the item is still added.
          for (i in futures.indices) {
            val item = mediaItems[i] as MediaItem
            var bitmap: Bitmap? = null
            if (futures.get(i) != null) {
              try {
                bitmap =
                  Futures.getDone(futures.get(i)!!) as Bitmap?
              } catch (e: CancellationException) {
                Log.d(
                  "MLSLegacyStub",
                  "Failed to get bitmap",
                  e
                )
              } catch (e: ExecutionException) {
                Log.d(
                  "MLSLegacyStub",
                  "Failed to get bitmap",
                  e
                )
              }
            }
            outMediaItems.add(h_2.b(item, bitmap))
          }
          // Completes outFinished with one converted item per future, in the original order.
          outFinished.set(outMediaItems)
        }
      }
      5 -> {
        val librarySessionImpl = receiver as K_2
        val session = argument as MediaSession
        val action = payload as String
        val extras = extra as Bundle?
        val controller = last as MediaController?
        if (!librarySessionImpl.b.handleCustomCommand(
            session,
            action,
            extras
          )
        ) {
          // Only when handleCustomCommand returns false do the controller, action and extras go to
          // e.execute as a further task. A true result ends the branch here.
          librarySessionImpl.e.execute(
            A_2(
              6,
              librarySessionImpl,
              controller,
              action,
              extras
            )
          )
        }
      }
      6 -> {
        val legacyStub = receiver as LegacyStubCallback
        val totalResolvedCount = argument as AtomicInteger
        val mediaItems = payload as List<*>
        val bitmapFutures = extra as List<*>
        val timeline = last as Timeline
        // Uses the same counting as branch 4: only the run that raises the count to
        // mediaItems.size builds the queue.
        if (totalResolvedCount
            .incrementAndGet() == mediaItems.size
        ) {
          val queueItems = ArrayList<MediaSessionCompat.QueueItem>()
          for (i in bitmapFutures.indices) {
            var bitmap: Bitmap? = null
            if (bitmapFutures.get(i) != null) {
              try {
                bitmap =
                  Futures.getDone(bitmapFutures.get(i) as ListenableFuture<Bitmap?>) as Bitmap?
              } catch (e: CancellationException) {
                Log.d(
                  "MediaSessionLegacyStub",
                  "Failed to get bitmap",
                  e
                )
              } catch (e: ExecutionException) {
                Log.d(
                  "MediaSessionLegacyStub",
                  "Failed to get bitmap",
                  e
                )
              }
            }
            // Each queue entry gets the converted item with its bitmap, or null when none was
            // obtained, and an id from h_2.u applied to its index.
            queueItems.add(
              MediaSessionCompat.QueueItem(
                h_2.l(
                  mediaItems.get(i) as MediaItem,
                  bitmap
                ), h_2.u(i)
              )
            )
          }
          val sdkInt: Int = Util.SDK_INT
          val session = legacyStub.stub
          // From API 21 the whole list goes to session.k. Older releases get the list returned by
          // f0.g, and a size mismatch with the timeline is logged: 40 entries against 50 windows,
          // for example, logs "Sending 40 items out of 50".
          if (sdkInt >= 21) {
            session.k.setQueue(queueItems)
          } else {
            val queue = f0.g(queueItems)
            if (queue.size != timeline.windowCount) {
              Log.i(
                "MediaSessionLegacyStub",
                ("Sending "
                  + queue.size
                  + " items out of "
                  + timeline.windowCount)
              )
            }
            session.k.setQueue(queue)
          }
        }
      }
      7 -> {
        val context = receiver as Context
        val packageName = argument as String
        val mediaController = extra as MediaControllerCompat
        val sessionToken = payload as MediaSessionCompat.Token?
        val future = last as SettableFuture<SessionToken?>
        val interfaceVersion = SessionToken.TYPE_SESSION
        val pm = context.packageManager
        var uid: Int
        try {
          // A package that is not installed gives uid -1 instead of an exception, and the token is
          // still created with that value.
          uid = pm.getApplicationInfo(packageName, 0).uid
        } catch (e: PackageManager.NameNotFoundException) {
          uid = -1
        }
        future.set(
          SessionToken(
            sessionToken,
            packageName,
            uid,
            mediaController.sessionInfo
          )
        )
      }
      8 -> {
        val workManagerImpl = receiver as WorkManagerImpl
        val name = argument as String
        val enqueueNew = extra as () -> Unit
        val operation = payload as OperationImpl
        val workRequest = last as WorkRequest
        val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
        // Looks up every spec id and state stored under this unique name, and the count decides
        // between failing, enqueueing fresh work or updating in place.
        val states = workSpecDao.getWorkSpecIdAndStatesForName(name)
        // More than one entry, such as a chain of two under the name, fails the operation without
        // changing anything.
        if (states.size > 1) {
          operation.markState(
            Operation.State.FAILURE(
              UnsupportedOperationException(
                "Can't apply UPDATE policy to the chains of work."
              )
            )
          )
        } else {
          val info = states.firstOrNull()
          // With no entry under the name, enqueueNew adds the request, and this branch marks no
          // state itself.
          if (info == null) {
            enqueueNew!!.invoke()
          } else {
            // Even though the id came from the name lookup, its spec can be missing, and that case
            // fails with an error naming both the id and the name.
            val existingSpec = workSpecDao.getWorkSpec(info.id)
            if (existingSpec == null) {
              operation.markState(
                Operation.State.FAILURE(
                  IllegalStateException(
                    ("WorkSpec with "
                      + info.id
                      + ", that matches a name \""
                      + name
                      + "\", wasn't found")
                  )
                )
              )
            } else if (!existingSpec.isPeriodic) {
              operation.markState(
                Operation.State.FAILURE(
                  UnsupportedOperationException(
                    "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type."
                  )
                )
              )
            } else if (info.state === WorkInfo.State.CANCELLED) {
              // Cancelled work is not updated in place: its spec is deleted and enqueueNew adds
              // the request afresh.
              workSpecDao.delete(info.id)
              enqueueNew!!.invoke()
            } else {
              // Copies the new request's spec with the existing id, so the update replaces the
              // stored work instead of adding a second entry under the name.
              val newWorkSpec = workRequest.workSpec.copy(
                id = info!!.id
              )
              // Any throwable from the update is caught and reported as a failure state on the
              // operation, so nothing is thrown on this thread.
              try {
                val processor = workManagerImpl.processor
                val database = workManagerImpl.workDatabase
                val configuration = workManagerImpl.configuration
                val schedulers = workManagerImpl.schedulers
                WorkerUpdater.a(
                  processor,
                  database,
                  configuration,
                  schedulers,
                  newWorkSpec,
                  workRequest.tags
                )
                operation.markState(Operation.SUCCESS)
              } catch (throwable: Throwable) {
                operation.markState(Operation.State.FAILURE(throwable))
              }
            }
          }
        }
      }
      9 -> {
        val future = receiver as O1_2
        val outputFuture = argument as SettableFuture<Any?>
        val listenable = payload as ListenableFuture<*>?
        val input = extra as ListenableFuture<*>
        val listener = last as I0_2
        // If future is already done, outputFuture simply follows listenable's outcome. Otherwise
        // only a cancelled input has any effect, and in every other state nothing happens.
        if (future.isDone) {
          outputFuture.setFuture(listenable)
        } else if (input.isCancelled) {
          // Only the first caller moves the state from NOT_RUN to CANCELLED and cancels the task.
          if (listener.compareAndSet(H0_2.NOT_RUN, H0_2.CANCELLED)) {
            // Passing false lets a task that is already running finish instead of interrupting it.
            future.cancel(false)
          }
        }
      }
      // Passes the captured values, any of which may be null, straight to InAppUtils.a.
      10 -> {
        val myWebView = receiver as WebView?
        val location = argument as String?
        val inApp = payload as InApp?
        val context = extra as Context?
        val showInAppCallback = last as ShowInAppCallback?
        InAppUtils.a(
          myWebView,
          location,
          inApp,
          context,
          showInAppCallback
        )
      }
      else -> {
        // Any taskId outside 0 to 10 ends here, and the values are passed straight to
        // FullScreenActivity.h.
        FullScreenActivity.h(
          receiver as String?,
          argument as Ref.ObjectRef<Bitmap>?,
          extra as Handler?,
          payload as ExecutionContext?,
          last as FullScreenActivity?
        )
      }
    }
  }
}
