package tv.tok;

import tv.tok.model.MatchInfo;

/**
 * Gives the match a social selfie (group photo) is taken at.
 */
public interface TokTvSocialSelfieDataProvider {

	MatchInfo getMatchInfo();
}
