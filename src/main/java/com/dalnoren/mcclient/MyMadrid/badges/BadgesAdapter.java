/*
 * Lists badge configurations and marks the ones the user has earned. setBadges supplies the rows
 * and setUserBadges the earned achievements. onBindViewHolder matches each row to an earned
 * achievement by id and level. An earned row shows how long ago it was earned at full opacity; an
 * unearned row hides the date and is dimmed to half opacity. Clicks go to the BadgeClickListener
 * with the badge and whether it was earned.
 */
package com.dalnoren.mcclient.MyMadrid.badges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder> {

	private final Context context;
	/**
	 * Row source; getItemCount returns its size.
	 */
	private List<AchievementConfiguration> badges = new ArrayList<>();
	/**
	 * Earned achievements, searched in order by findIdAchievement for each row that is bound.
	 */
	private List<Achievement> userBadges = new ArrayList<>();
	private LayoutInflater inflater;
	private BadgeClickListener badgeClickListener;

	public BadgesAdapter(Context context, BadgeClickListener clickListener){
		this.context = context;
		this.badgeClickListener = clickListener;
		this.inflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_badge, parent, false);
		return new BadgeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {
		final AchievementConfiguration ac = badges.get(position);

		holder.tvBadgeName.setText(Utils.getLocaleDescription(context, ac.getDescription()));

		// As in the detail dialog, getGame fills the points view and getPoints the coins view. A
		// null value makes the view INVISIBLE, so the row keeps its spacing.
		if(ac.getGame() != null) {
			holder.tvBadgePoints.setVisibility(View.VISIBLE);
			holder.tvBadgePoints.setText(String.valueOf(ac.getGame()));
		}else{
			holder.tvBadgePoints.setVisibility(View.INVISIBLE);
		}

		if(ac.getPoints() != null) {
			holder.tvBadgeCoins.setVisibility(View.VISIBLE);
			holder.tvBadgeCoins.setText(String.valueOf(ac.getPoints()));
		}else{
			holder.tvBadgeCoins.setVisibility(View.INVISIBLE);
		}

		// Clearing the bitmap first stops a recycled holder from showing the previous badge's
		// image while the new one loads.
		holder.imgBadge.setImageBitmap(null);
		ImagesHandler.INSTANCE.loadImage(context, ac.getImageUrl(), holder.imgBadge);
		holder.imgBadgeBg.setImageBitmap(null);
		ImagesHandler.INSTANCE.loadImage(context, ac.getBackgroundImageUrl(), holder.imgBadgeBg);

		// For example, a configuration with id A and level 2 matches only an achievement whose id
		// is A and whose level is 2. The same id at level 1 leaves the row unearned.
		Date date = findIdAchievement(ac.getIdAchievement(), ac.getLevel());

		if(date != null){
			holder.tvAchievedDate.setVisibility(View.VISIBLE);
			holder.tvAchievedDate.setText(Utils.getTimeAgo(context, date));
			holder.itemView.setAlpha(1);

			// A new listener is set on every bind, so a recycled view never keeps the previous
			// badge or its earned flag.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(badgeClickListener != null) {
						badgeClickListener.onBadgeClicked(ac, true);
					}
				}
			});
		}else{

			holder.tvAchievedDate.setVisibility(View.INVISIBLE);
			holder.itemView.setAlpha(0.5f);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(badgeClickListener != null) {
						badgeClickListener.onBadgeClicked(ac, false);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return badges.size();
	}

	/**
	 * Appends to the current rows instead of replacing them, then redraws the whole list.
	 */
	public void setBadges(List<AchievementConfiguration> badges){
		this.badges.addAll(badges);
		notifyDataSetChanged();
	}

	/**
	 * Also appends. notifyDataSetChanged rebinds the rows already on screen, so they pick up newly
	 * earned entries.
	 */
	public void setUserBadges(List<Achievement> userbadges) {
		this.userBadges.addAll(userbadges);
		notifyDataSetChanged();
	}

	public class BadgeViewHolder extends RecyclerView.ViewHolder {

		TextView tvAchievedDate;
		TextView tvBadgeName;
		TextView  tvBadgeCoins;
		TextView tvBadgePoints;
		ImageView imgBadgeBg;
		ImageView imgBadge;
		View icPoints;
		View icCoins;

		public BadgeViewHolder(@NonNull View itemView) {
			super(itemView);
			tvAchievedDate = itemView.findViewById(R.id.tv_achieved_time);
			tvBadgeName = itemView.findViewById(R.id.tv_badge_name);
			tvBadgeCoins = itemView.findViewById(R.id.tv_badge_coins);
			tvBadgePoints = itemView.findViewById(R.id.tv_badge_points);
			imgBadgeBg = itemView.findViewById(R.id.img_badge_bg);
			imgBadge = itemView.findViewById(R.id.img_badge);
			icCoins = itemView.findViewById(R.id.ic_coins);
			icPoints = itemView.findViewById(R.id.ic_points);
		}
	}

	/**
	 * Returns the achieved date of the first earned entry whose id and level both equal the
	 * configuration's, or null when none matches. equals is called on each entry's id and level,
	 * so those must be non-null. A null configuration level matches nothing, because
	 * Integer.equals(null) is false.
	 */
	private Date findIdAchievement(String idAchievement, Integer level){
		for(Achievement badge: userBadges){
			if(badge.getIdAchievement().equals(idAchievement) && badge.getLevel().equals(level)){
				return badge.getAchievedDate();
			}
		}
		return null;
	}

	/**
	 * hasBadge is true for earned rows and false for dimmed ones.
	 */
	public interface BadgeClickListener{
		public void onBadgeClicked(AchievementConfiguration badge, boolean hasBadge);
	}
}
