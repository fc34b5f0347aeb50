// Stand-in for the AppIntro library (the only served version, 4.1.0, is built on the old Android
// support library, not androidx), written from its caller sw/ui/device/HotspotIntroActivity.kt:
// the contents of one plain slide, made with SliderPagerBuilder. A colour of 0 or a null
// typeface means "not set": the slide keeps the theme's.
package com.github.paolorotolo.appintro.model

class SliderPage internal constructor(
    val title: CharSequence?,
    val description: CharSequence?,
    val imageDrawable: Int,
    val bgColor: Int,
    val titleColor: Int,
    val descColor: Int,
    val titleTypeface: String?,
    val descTypeface: String?,
)

class SliderPagerBuilder {
    private var title: CharSequence? = null
    private var description: CharSequence? = null
    private var imageDrawable = 0
    private var bgColor = 0
    private var titleColor = 0
    private var descColor = 0
    private var titleTypeface: String? = null
    private var descTypeface: String? = null

    fun title(title: CharSequence) = apply { this.title = title }
    fun description(description: CharSequence) = apply { this.description = description }
    fun imageDrawable(imageDrawable: Int) = apply { this.imageDrawable = imageDrawable }
    fun bgColor(bgColor: Int) = apply { this.bgColor = bgColor }
    fun titleColor(titleColor: Int) = apply { this.titleColor = titleColor }
    fun descColor(descColor: Int) = apply { this.descColor = descColor }

    /** A font family name such as "sans-serif". */
    fun titleTypeface(titleTypeface: String) = apply { this.titleTypeface = titleTypeface }
    fun descTypeface(descTypeface: String) = apply { this.descTypeface = descTypeface }

    fun build() = SliderPage(
        title, description, imageDrawable, bgColor, titleColor, descColor, titleTypeface, descTypeface
    )
}
