/*
 * Describes the group detail screen as sealed states, each with an optional group and a header
 * image. Loaded and Editing also hold members, and Changed holds the state it replaced. A header
 * comes from a theme, a URL or a user file together with its upload result.
 */
package com.zenbelor.core.group

import com.zenbelor.core.repository.UploadRepository.UploadResult
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.Group
import com.zenbelor.model.GroupTheme
import java.io.File

sealed class GroupViewState(
    val group: Group?,
    val headerImage: HeaderImage
) {

    class Pending(
        group: Group?,
        headerImage: HeaderImage
    ) : GroupViewState(group, headerImage)

    class Saved(
        group: Group?,
        headerImage: HeaderImage
    ) : GroupViewState(group, headerImage)

    class Loaded(
        group: Group?,
        headerImage: HeaderImage,
        val members: List<String>
    ) : GroupViewState(group, headerImage)

    class Editing(
        group: Group?,
        headerImage: HeaderImage,
        var members: List<String>
    ) : GroupViewState(group, headerImage)

    class Changed(
        val previousViewState: GroupViewState,
        group: Group?,
        headerImage: HeaderImage
    ) : GroupViewState(group, headerImage)

    sealed class HeaderImage {

        class ThemeImage(val selectedTheme: GroupTheme) : HeaderImage()

        class UrlImage(val url: ZenbelorImageUrl) : HeaderImage()

        /**
         * A data class, so that upload progress can be replaced through copy while the file stays
         * the same.
         */
        data class UserImage(
            val file: File,
            val uploadResult: UploadResult?
        ) : HeaderImage()
    }
}
