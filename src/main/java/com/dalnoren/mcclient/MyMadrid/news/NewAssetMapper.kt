/*
 * Turns a content's assets into image or video entries, using the title-image asset only as the
 * thumbnail for videos.
 */
package com.dalnoren.mcclient.MyMadrid.news

import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.contents.AssetType
import com.microsoft.mdp.sdk.model.contents.Content

class NewAssetMapper : Mapper<Content, List<NewAsset>> {

    override fun map(input: Content): List<NewAsset> {
        // Only the first title-image asset counts; without one, video entries get a null imageUrl.
        val thumbnailImageAsset = input.assets?.find {
            it.type == AssetType.CONTENT_TITLE_IMAGE
        }
        // Null assets yield an empty list, and title images never appear as entries.
        return input.assets?.filter {
            it.type != AssetType.CONTENT_TITLE_IMAGE
        }?.map {
            if (it.type == AssetType.VIDEO)
                NewAsset(
                    imageUrl = thumbnailImageAsset?.assetUrl,
                    videoUrl = it.assetUrl)
            else
                NewAsset(
                    imageUrl = it.assetUrl,
                    videoUrl = null)
        } ?: listOf<NewAsset>()
    }
}
