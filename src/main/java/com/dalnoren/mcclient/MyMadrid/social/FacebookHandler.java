/*
 * Wraps the Facebook SDK for login, sharing and Graph requests. The constructor registers this
 * object as the login callback on one CallbackManager, and the share dialogs register on that same
 * manager, so the hosting activity must forward its results to onActivityResult for any callback
 * to fire. A login stores a listener and a weak reference to the calling context. The login
 * callbacks report once to that listener and then clear it, and after a success the external
 * identity token is refreshed. The share methods log in first when there is no token, then call
 * themselves again.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.ExternalIdentitiesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider.FacebookUserProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookHandler implements FacebookCallback<LoginResult> {

	public static final String CONTENT_DESCRIPTION = "#RealMadridApp";
	/**
	 * A single shared instance, passed to share listeners when the dialog cannot show the
	 * requested content type.
	 */
	public static final FacebookException NATIVE_APP_NEEDED = new FacebookException("NativeFacebookAppError");
    /**
     * Permission names requested by loginWithReadPermissions; checkFacebookPermissions can test
     * for them.
     */
    public static final String EMAIL = "email";
	public static final String USER_FRIENDS = "user_friends";
	public static final String PUBLIC_PROFILE = "public_profile";
	public static final String USER_LIKES = "user_likes";
	public static final String USER_BIRTHDAY = "user_birthday";
	public static final String USER_TAGGER_PLACES = "user_tagged_places";
	public static final String USER_LOCATION = "user_location";
	
	/**
	 * Receives both login and share results, but only through onActivityResult.
	 */
	private CallbackManager callbackManager;
	/**
	 * The listener of the login in progress. A second login started before the first one finishes
	 * replaces it, so only the later caller is notified.
	 */
	private SocialLoginListener loginListener;
	
	/* context that started the login, used to refresh
	* the identity token once the login completes */
	private WeakReference<Context> loginCallingContext;

	FacebookHandler() {
		callbackManager = CallbackManager.Factory.create();
		
		LoginManager.getInstance().registerCallback(callbackManager, this);
	} 

	/**
	 * Only checks that the SDK holds a current access token; the token itself is not checked here.
	 */
	public boolean isUserLogged() {
		return AccessToken.getCurrentAccessToken() != null;
	}
	
	public String getAccessToken() {
		return AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getToken() : null;
	}

	/**
	 * The outcome arrives later in onSuccess, onCancel or onError.
	 */
	public void loginWithReadPermissions(final Activity activity, SocialLoginListener listener) {
		this.loginListener = listener;
		this.loginCallingContext = new WeakReference<Context>(activity);
	    LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(PUBLIC_PROFILE, USER_FRIENDS, EMAIL, USER_TAGGER_PLACES, USER_BIRTHDAY, USER_LIKES, USER_LOCATION));
	}

	/**
	 * Builds the user from the current token without showing any UI. When there is no token, the
	 * listener gets NOT_LOGGED_EXCEPTION and no user.
	 */
	public void silentLogin(SocialLoginListener listener) {

		if (isUserLogged()) {

			final SocialUser user = new SocialUser();
			user.setAuthToken(new AuthToken(getAccessToken()));

			final SocialLoginListener sessionLoginListener = listener;
			
			// Right after a first login the profile may still be null, so a tracker waits for it
			// to load before the user is reported.
			if (Profile.getCurrentProfile() == null) {
	
				ProfileTracker profileTracker = new ProfileTracker() {
					
						@Override
						protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
							// Tracking stops on the first change, so later profile changes never
							// call the listener again.
							stopTracking();
							
							//La primera vez que se loguea entra en el current profile nulo
							user.setName(newProfile.getName());
							user.setId(newProfile.getId());
							
							if (sessionLoginListener != null){
								// Provider type 0 is passed in every Facebook report in this
								// class.
								sessionLoginListener.onCompleted(0, user, null);
							}
						}
					};
					profileTracker.startTracking();
			} else {
				Profile profile = Profile.getCurrentProfile();
	             		             
	            user.setName(profile.getName());
	            user.setId(profile.getId());
	            
	            if (sessionLoginListener != null){
	            	sessionLoginListener.onCompleted(0, user, null);
	            }
	        }
		} else {
			SocialException exception = SocialException.NOT_LOGGED_EXCEPTION;
			if (listener != null) {
				listener.onCompleted(0, null, exception);
			}
		}
	}

	public void logOut() {
        LoginManager.getInstance().logOut();
    }
	
	public void shareLinkInFacebook(Activity activity, String quote, String contentUrl, FacebookShareListener listener) {
		// Shares a link with no image URL.
		shareInFacebook(activity, quote, contentUrl, null, listener);
	}
	
	public void shareLinkInFacebookWithPhoto(final Activity activity, String quote, final String contentUrl, final String titleImgUrl, final FacebookShareListener listener) {
		shareInFacebook(activity, quote, contentUrl, titleImgUrl, listener);
	}
	
	/**
	 * When logged in, the method registers a share callback and shows the link dialog. Otherwise
	 * it logs in and, once it has a user, calls itself again, which then takes the logged-in
	 * branch. A login with no user gives the listener false with a null exception, the same as a
	 * cancelled share.
	 */
	private void shareInFacebook(final Activity activity, final String quote, final String contentUrl, final String titleImgUrl, final FacebookShareListener listener) {
		if (isUserLogged()) {
			ShareDialog shareDialog = new ShareDialog(activity);
			shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
				
				@Override
				public void onSuccess(Sharer.Result result) {
					// After a share succeeds, the identity token is refreshed using a user built
					// from the current profile and token.
					ExternalIdentitiesHandler.updateIdentityToken(activity, new FacebookUserProvider(activity, createSocialUser()), null);
					
					if (listener != null) {
						listener.onFacebookContentShared(true, null);
					}
				}
				
				@Override
				public void onError(FacebookException exception) {
					if (listener != null) {
						listener.onFacebookContentShared(false, exception);
					}
				}
				
				@Override
				public void onCancel() {
					if (listener != null) {
						listener.onFacebookContentShared(false, null);
					}
				}
			});
	
			// When link content cannot be shown, no dialog opens and the listener gets
			// NATIVE_APP_NEEDED.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent shareLinkContent = 
						new ShareLinkContent.Builder()
						.setQuote(quote)
						.setContentUrl(Uri.parse(contentUrl))
				        .build();
				
				shareDialog.show(shareLinkContent);
			} else if (listener != null) {
				listener.onFacebookContentShared(false, NATIVE_APP_NEEDED);
			}
		} else {
			loginWithReadPermissions(activity, new SocialLoginListener() {
		
				@Override
				public void onCompleted(int providerType, SocialUser finalUser, SocialException error) {
					if (finalUser != null) {
						shareInFacebook(activity, quote, contentUrl, titleImgUrl, listener);
					} else if (listener != null) {
						listener.onFacebookContentShared(false, null);
					}
				}
			});
		}
	}
	
	/**
	 * Follows the same flow as shareInFacebook, but shares one bitmap as photo content.
	 */
	public void sharePhotoInFacebook(final Activity activity, final Bitmap image, final FacebookShareListener listener) {
		if (isUserLogged()) {
			ShareDialog shareDialog = new ShareDialog(activity);
			shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
				
				@Override
				public void onSuccess(Sharer.Result result) {
					ExternalIdentitiesHandler.updateIdentityToken(activity, new FacebookUserProvider(activity, createSocialUser()), null);
					
					if (listener != null) {
						listener.onFacebookContentShared(true, null);
					}
				}
				
				@Override
				public void onError(FacebookException exception) {
					if (listener != null) {
						listener.onFacebookContentShared(false, exception);
					}
				}
				
				@Override
				public void onCancel() {
					if (listener != null) {
						listener.onFacebookContentShared(false, null);
					}
				}
			});
	
			if (ShareDialog.canShow(SharePhotoContent.class)) {
				SharePhoto photo = new SharePhoto.Builder()
				        .setBitmap(image)
				        .build();
				SharePhotoContent content = new SharePhotoContent.Builder()
				        .addPhoto(photo)
				        .build();
				
				shareDialog.show(content);
			} else {
				if (listener != null) {
					listener.onFacebookContentShared(false, NATIVE_APP_NEEDED);
				}
			}
		} else {
			loginWithReadPermissions(activity, new SocialLoginListener() {
		
				@Override
				public void onCompleted(int providerType, SocialUser finalUser, SocialException error) {
					if (finalUser != null) {
						sharePhotoInFacebook(activity, image, listener);
					} else if (listener != null) {
						listener.onFacebookContentShared(false, null);
					}
				}
			});
		}
	}
	
	/**
	 * Parses each friend from name, picture.data.url and id. An entry missing any of these is
	 * skipped and the rest are kept, so the list can be shorter than the response. On a Graph
	 * error only onError is called.
	 */
	public void getAppInstalledFriends(final FacebookHandlerResponseListener<List<FacebookFriend>> listener) {
		GraphRequest request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),new GraphRequest.GraphJSONArrayCallback() {
			
			@Override
			public void onCompleted(JSONArray response, GraphResponse graphResponse) {
				List<FacebookFriend> friendsList = new ArrayList<FacebookFriend>();
				
				if (graphResponse.getError() == null) {
					for (int i = 0; i < response.length(); i++) {
						try {
							
							JSONObject bodyObject = response.getJSONObject(i);
							
							//get the picture url
							JSONObject pictureObject = bodyObject.getJSONObject("picture"); 
							
							//& now object data
							JSONObject dataObject = pictureObject.getJSONObject("data");
							String url = dataObject.getString("url");
							FacebookFriend friend = new FacebookFriend(bodyObject.getString("name"), url, bodyObject.getString("id"));
							friendsList.add(friend);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					if (listener != null) {
						listener.onResponse(friendsList);
					}
					
				} else {
					if (listener != null) {
						listener.onError(graphResponse.getError());
					}
				}
			}
		});
		
		Bundle params = new Bundle();
		// Limits the reply to the fields the parser reads.
		params.putString("fields", "picture,name");
		request.setParameters(params);
		
		request.executeAsync();
	}

	/**
	 * Posts the message on the feed of the given user; the listener gets true once it is posted,
	 * or the Graph error.
	 */
	public void postFeed(String message, String userId, final FacebookHandlerResponseListener<Boolean> listener) {
		JSONObject post = new JSONObject();
		try {
			post.put("message", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A userId of "123" posts to "/123/feed". The listener is called without a null check
		// here, so it must not be null.
		GraphRequest.newPostRequest(AccessToken.getCurrentAccessToken(), "/" + userId + "/feed", post, new GraphRequest.Callback() {
			@Override
			public void onCompleted(GraphResponse graphResponse) {
				if (graphResponse.getError() == null) {
					listener.onResponse(true);
				} else {
					listener.onError(graphResponse.getError());
				}
			}
		}).executeAsync();
	}

	public interface FacebookHandlerResponseListener<T> {
		void onResponse(T response);

		void onError(FacebookRequestError error);
	}
	
	public interface FacebookShareListener {
		void onFacebookContentShared(boolean result, FacebookException fe);
	}
	
	/**
	 * Returns false without a token. With "email" granted but "user_likes" not, ("email",
	 * "user_likes") gives false. With a token and no arguments, the result is true.
	 */
	public boolean checkFacebookPermissions(String... permissions) {
		if (AccessToken.getCurrentAccessToken() == null) {
			return false;
		} else {
		
			boolean allPermissionsGranted = true;
			for (String permission : permissions) {
				allPermissionsGranted = allPermissionsGranted && AccessToken.getCurrentAccessToken().getPermissions().contains(permission);
			}
			return allPermissionsGranted;
		}
	}
	
	/**
	 * Returns whether the manager handled the result.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbackManager.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onSuccess(LoginResult loginResult) {
		final SocialUser user = new SocialUser();

		if (loginResult != null) {
			if (loginResult.getAccessToken() != null) {
				AuthToken authToken = new AuthToken(loginResult.getAccessToken().getToken());
				user.setAuthToken(authToken);
			}
		}

		if (Profile.getCurrentProfile() == null) {
			ProfileTracker profileTracker = new ProfileTracker() {

				@Override
				protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
					// Stopping first keeps this callback to one run.
					stopTracking();

					//La primera vez que se loguea entra en el current profile nulo
                    user.setName(newProfile.getName());
                    user.setId(newProfile.getId());

                    if (loginListener != null){
                    	loginListener.onCompleted(0, user, null);
                    }
                    
                    // Clearing the listener means no later callback can notify this caller again.
                    loginListener = null;
                    
                    // The weak reference lets the activity be collected; if it has been, the
                    // refresh is skipped.
                    if (loginCallingContext.get() != null) {
                    	ExternalIdentitiesHandler.updateIdentityToken(loginCallingContext.get(), new FacebookUserProvider(loginCallingContext.get(), createSocialUser()), null);
                    }
				}
			};

			profileTracker.startTracking();
		} else {
			Profile profile = Profile.getCurrentProfile();

            user.setName(profile.getName());
            user.setId(profile.getId());

            if (loginListener != null){
            	loginListener.onCompleted(0, user, null);
            }
            
            loginListener = null;
            
            if (loginCallingContext.get() != null) {
            	ExternalIdentitiesHandler.updateIdentityToken(loginCallingContext.get(), new FacebookUserProvider(loginCallingContext.get(), createSocialUser()), null);
            }
        }
	}

	@Override
	public void onCancel() {
		if (loginListener != null){
        	loginListener.onCompleted(0, null, null);
        }
		
		loginListener = null;
	}

	@Override
	public void onError(FacebookException exception) {
		if (loginListener != null){
        	// The SDK exception is passed on only as its string form inside a SocialException.
        	loginListener.onCompleted(0, null, new SocialException(exception.toString()));
        }
		
		loginListener = null;
	}
	
	/**
	 * Builds a new user from the SDK state on each call, and returns null unless both a profile
	 * and a token are present.
	 */
	private static SocialUser createSocialUser() {
		if (Profile.getCurrentProfile() == null ||
				AccessToken.getCurrentAccessToken() == null) {
			return null;
		}
		
		SocialUser user = new SocialUser();
		
		//set access token
		AuthToken authToken = new AuthToken(AccessToken.getCurrentAccessToken().getToken());
		user.setAuthToken(authToken);
		
		//set profile
		Profile profile = Profile.getCurrentProfile();
        user.setName(profile.getName());
        user.setId(profile.getId());
        
        return user;
	}
}
