/*
 * Runs a stack of fragments in a single container. push detaches the visible fragment and adds the
 * new one under a unique tag, pop removes the top and brings back the one beneath it, and
 * clearStack unwinds to the root. Every transaction commits synchronously, so the stack,
 * mCurrentFrag and the fragment manager agree once a call returns. The optional listener is told
 * after each change.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

public class FragNavController {

	private final FragmentManager mFragmentManager;

	/**
	 * Mirrors the back stack: its top is the fragment meant to be shown, and its bottom is the
	 * root that clearStack keeps.
	 */
	private final Stack<Fragment> mFragmentStack;

	private @IdRes
	int mContainerId;

	private int mTagCount;

	private Fragment mCurrentFrag;

	private NavListener mNavListener;

	public FragNavController(@NonNull FragmentManager fragmentManager,
			@IdRes int containerId) {
		mFragmentManager = fragmentManager;
		mContainerId = containerId;
		mFragmentStack = new Stack<>();
	}

	public void setNavListener(NavListener listener) {
		mNavListener = listener;
	}

	/**
	 * Detaching the old fragment rather than removing it keeps it in the manager, so pop can later
	 * reattach it by its tag.
	 */
	public void push(Fragment fragment) {
		if (fragment != null) {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			detachCurrentFragment(ft);
			ft.add(mContainerId, fragment, generateTag(fragment));
			ft.commitNow();
			mFragmentStack.push(fragment);
			mCurrentFrag = fragment;
			if (mNavListener != null) {
				mNavListener.onFragmentPushed(mCurrentFrag);
			}
		}
	}

	public void pop() {
		Fragment poppingFrag = getCurrentFrag();
		if(poppingFrag != null){
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			ft.remove(poppingFrag);
			if(!mFragmentStack.isEmpty()) {
				mFragmentStack.pop();
			}
			// If the manager no longer holds the new top fragment, the stored instance is added
			// again under its old tag. With an empty stack the current fragment becomes null.
			Fragment fragment = reattachPreviousFragment(ft);
			if(fragment == null && !mFragmentStack.isEmpty()){
				fragment = mFragmentStack.peek();
				ft.add(mContainerId, fragment, fragment.getTag());
			}
			ft.commitNow();
			mCurrentFrag = fragment;
			if (mNavListener != null) {
				mNavListener.onFragmentPopped(mCurrentFrag);
			}
		}
	}

	public boolean canNavigateBack() {
		return mFragmentStack.size() > 1;
	}

	public void clearStack() {
		if(mFragmentStack.size() > 1) {
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Fragment fragment = null;
			// Looks up each fragment by tag before popping it and removes only those the manager
			// still knows, until just the root remains.
			while (mFragmentStack.size() > 1) {
				fragment = mFragmentManager.findFragmentByTag(mFragmentStack.peek().getTag());
				mFragmentStack.pop();
				if (fragment != null) {
					ft.remove(fragment);
				}
			}
			fragment = reattachPreviousFragment(ft);
			if(fragment != null){
				ft.commitNow();
			} else if(!mFragmentStack.isEmpty()){
				fragment = mFragmentStack.peek();
				ft.add(mContainerId, fragment, fragment.getTag());
				ft.commitNow();
			}
			mCurrentFrag = fragment;

			if (mNavListener != null) {
				mNavListener.onStackCleared();
			}
		}
	}

	@Nullable
	private Fragment reattachPreviousFragment(FragmentTransaction ft) {
		Fragment fragment = null;
		if (!mFragmentStack.isEmpty()) {
			fragment = mFragmentManager.findFragmentByTag(mFragmentStack.peek().getTag());
			if (fragment != null) {
				ft.attach(fragment);
			}
		}
		return fragment;
	}

	private void detachCurrentFragment(FragmentTransaction ft) {
		Fragment oldFrag = getCurrentFrag();
		if (oldFrag != null) {
			ft.detach(oldFrag);
		}
	}

	@Nullable
	public Fragment getCurrentFrag() {
		// When no current fragment is recorded, falls back to the manager's fragment whose tag
		// matches the stack top.
		return mCurrentFrag != null ? mCurrentFrag : !mFragmentStack.isEmpty() ?
				mFragmentManager.findFragmentByTag(mFragmentStack.peek().getTag()) : null;
	}

	private String generateTag(Fragment fragment) {
		// The pre-increment keeps tags unique per controller: the first push of class Foo yields
		// its full class name plus "1", and a later push of Bar yields Bar's name plus "2".
		return fragment.getClass().getName() + ++mTagCount;
	}

	public interface NavListener {
		void onFragmentPushed(Fragment fragment);
		void onFragmentPopped(Fragment fragment);
		void onStackCleared();
	}
}
