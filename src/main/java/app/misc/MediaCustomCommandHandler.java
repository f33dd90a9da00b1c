/*
 * Uses one command name in three roles: an emoji exclusion predicate that flags spans equal to
 * that name, a builder of cache file paths under the app cache directory, and a future callback
 * for a media session command that logs failures with the name. The no-argument constructor leaves
 * commandName null.
 */
package app.misc;

import android.text.TextUtils;

import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.media3.common.util.Log;
import androidx.media3.session.SessionResult;

import com.adobe.marketing.mobile.internal.util.StringEncoder;
import com.adobe.marketing.mobile.services.ServiceProvider;
import com.adobe.marketing.mobile.util.StringUtils;
import com.google.common.base.Splitter;
import com.google.common.util.concurrent.FutureCallback;

import emoji.ExclusionPredicate;

import java.io.File;

import strings.EmojiRasterizerFilter;
import strings.SplittingSequence;

public final class MediaCustomCommandHandler implements ExclusionPredicate, EmojiRasterizerFilter, FutureCallback
{
    public String commandName;

    public MediaCustomCommandHandler(final String commandName) {
        this.commandName = commandName;
    }

    public static boolean areNonEmpty(final String s, final String s2) {
        return !StringUtils.isNullOrEmpty(s) && !StringUtils.isNullOrEmpty(s2);
    }

    @Override
    public boolean a(final CharSequence charSequence, final int n, final int n2, final TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
        // A span whose text equals commandName is marked excluded and the method returns false;
        // any other span returns true.
        if (TextUtils.equals(charSequence.subSequence(n, n2), commandName)) {
            typefaceEmojiRasterizer.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override
    public SplittingSequence b(final Splitter splitter, final CharSequence charSequence) {
        return new SplittingSequence(this, splitter, charSequence, 1);
    }

    public String getCacheFilePath(final String s, final String s2) {
        // A null or empty value in either string yields null instead of a path.
        if (!areNonEmpty(s, s2)) {
            return null;
        }
        // Example: commandName "images", s "feed" and s2 "u" give <cacheDir>/images/feed/<sha2hash
        // of "u">, so the second string reaches the path only through its hash.
        final String sha2hash = StringEncoder.sha2hash(s2);
        final StringBuilder sb = new StringBuilder();
        sb.append(ServiceProvider.getInstance().getDeviceInfoService().getApplicationCacheDir().getPath());
        final String separator = File.separator;
        sb.append(separator);
        sb.append(this.commandName);
        sb.append(separator);
        sb.append(s);
        sb.append(separator);
        sb.append(sha2hash);
        return sb.toString();
    }

    public String getMetadataFilePath(final String s, final String s2) {
        if (!areNonEmpty(s, s2)) {
            return null;
        }
        // Same path as getCacheFilePath with "_metadata.txt" appended, so both files sit side by
        // side in one folder.
        return this.getCacheFilePath(s, s2) + "_metadata.txt";
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public void onFailure(final Throwable t) {
        Log.w("MediaNtfMng", "custom command " + commandName + " produced an error: " + t.getMessage(), t);
    }

    @Override
    public void onSuccess(final Object o) {
        // The result is only cast: a value that is not a SessionResult throws ClassCastException,
        // and nothing else happens on success.
        final SessionResult sessionResult = (SessionResult)o;
    }

    public MediaCustomCommandHandler() {
    }
}
