/*
 * Inflates fragment_news_detail and wraps it in a FragmentNewsDetailBinding. The root is inflated
 * without attaching and is added to the parent only on request. Then each of 26 required children
 * is looked up by id, in alphabetical order of the id names. The lookups are nested, so the first
 * missing id ends the call with a NullPointerException that names that resource, and no later id
 * is checked. Only when every lookup succeeds are the root and the 26 views passed, in the binding
 * constructor's own order, to build the result.
 */
package de.miritra.mapp.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.FragmentNewsDetailBinding
import de.miritra.staffice.R

/**
 * A stateless singleton typed as a three-argument function, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) to binding function is expected; each call inflates a
 * fresh view tree.
 */
object NewsDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsDetailBinding {
    /**
     * attach asks for the root to be added to parent; parent may be null only when attach is
     * false.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentNewsDetailBinding {
        // attachToRoot is false so that inflate returns the inflated root itself. With true it
        // would return parent, and the lookups and the RelativeLayout cast below would work on the
        // wrong view. Passing parent still lets the root's layout params be generated from it.
        val view: View = inflater.inflate(R.layout.fragment_news_detail, parent, false)
        if (attach) {
            // With attach true and a null parent, this throws NullPointerException before any
            // lookup. The view is added before the checks, so if a later lookup throws, the root
            // stays inside parent.
            parent!!.addView(view)
        }
        // id is reassigned before each lookup so that the shared error message names whichever
        // resource was just searched.
        var id: Int = R.id.comments
        // ViewBindings.findChildViewById searches the views below the root, not the root itself. A
        // missing view gives null, which the nullable cast passes through to the check. A view of
        // another class throws ClassCastException instead of producing the message below.
        val comments: Button? = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (comments == null) {
            // getResourceName returns the full package:type/entry form, so a missing comments view
            // is reported as "Missing required view with ID: <package>:id/comments".
            val number = view.getResources().getResourceName(id)
            // The failure is thrown, not returned, and nothing in this method catches it.
            throw NullPointerException("Missing required view with ID: " + number)
        } else {
            id = R.id.commentsLayout
            // Lookup order follows the id names alphabetically, not the constructor's order. If
            // comments and commentsLayout were both missing, only comments would be reported,
            // because its check runs first and throws.
            val commentsLayout: LinearLayout? = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
            if (commentsLayout == null) {
                val number = view.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + number)
            } else {
                id = R.id.content
                // A WebView is required here; a different widget under the content id fails the
                // cast rather than the null check.
                val content: WebView? = ViewBindings.findChildViewById<View>(view, id) as WebView?
                if (content == null) {
                    val number = view.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + number)
                } else {
                    id = R.id.date
                    // date is the fourth of the 26 lookups and becomes the seventh constructor
                    // argument, counting the root as the first.
                    val date: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (date == null) {
                        val number = view.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + number)
                    } else {
                        id = R.id.documentsLayout
                        // documentsLayout goes in as argument 19, just before surveyLayout and
                        // commentsLayout. All three are LinearLayouts, so only their position
                        // tells them apart.
                        val documentsLayout: LinearLayout? = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                        if (documentsLayout == null) {
                            // Every missing-view branch is identical apart from the id value it
                            // reads, so all 26 checks share one message format.
                            val number = view.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + number)
                        } else {
                            id = R.id.downloadProgress
                            // downloadProgress is the first of three ProgressBar lookups; the
                            // others are under newsProgressView and progressBar, and the three
                            // become arguments 15, 26 and 27.
                            val downloadProgress: ProgressBar? = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                            if (downloadProgress == null) {
                                val number = view.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + number)
                            } else {
                                id = R.id.downloadView
                                // A CardView is required under downloadView; it is passed as
                                // argument 12, right after content.
                                val downloadView: CardView? = ViewBindings.findChildViewById<View>(view, id) as CardView?
                                if (downloadView == null) {
                                    val number = view.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + number)
                                } else {
                                    id = R.id.headerBackground
                                    // headerBackground is taken as a plain View with no cast, so
                                    // any widget type satisfies it and only its absence fails.
                                    val headerBackground: View? = ViewBindings.findChildViewById<View>(view, id)
                                    if (headerBackground == null) {
                                        val number = view.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + number)
                                    } else {
                                        id = R.id.icon
                                        // icon, image and imageLike use ImageView casts, so an
                                        // ImageView subclass such as ImageButton would also pass
                                        // them; icon becomes argument 5.
                                        val icon: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                        if (icon == null) {
                                            val number = view.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + number)
                                        } else {
                                            id = R.id.image
                                            // image is argument 9, between imagesLayout and title.
                                            val image: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                            if (image == null) {
                                                val number = view.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + number)
                                            } else {
                                                id = R.id.imageLike
                                                // imageLike and likeCount are checked one after the
                                                // other and are also adjacent in the constructor, as
                                                // arguments 22 and 23.
                                                val imageLike: ImageView? = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                                if (imageLike == null) {
                                                    val number = view.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + number)
                                                } else {
                                                    id = R.id.imagesLayout
                                                    // imagesLayout is argument 8 and so comes before
                                                    // image in the constructor, even though it is looked
                                                    // up after it.
                                                    val imagesLayout: LinearLayout? = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                                    if (imagesLayout == null) {
                                                        val number = view.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + number)
                                                    } else {
                                                        id = R.id.likeCount
                                                        val likeCount: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                        if (likeCount == null) {
                                                            // An exception here, at the thirteenth check, means
                                                            // the twelve earlier ids were all found.
                                                            val number = view.getResources().getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: " + number)
                                                        } else {
                                                            id = R.id.newsProgressView
                                                            // The view with id newsProgressView is held in
                                                            // recyclerScroller and passed as argument 26, just
                                                            // before progressBar. Renaming the id in the layout
                                                            // means changing this lookup, not the variable.
                                                            val recyclerScroller: ProgressBar? = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                                                            if (recyclerScroller == null) {
                                                                val number = view.getResources().getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: " + number)
                                                            } else {
                                                                id = R.id.newsView
                                                                // newsView is a ConstraintLayout Group, which is
                                                                // itself a View, so it can be found and cast like
                                                                // the widgets; it becomes argument 25.
                                                                val newsView: Group? = ViewBindings.findChildViewById<View>(view, id) as Group?
                                                                if (newsView == null) {
                                                                    val number = view.getResources().getResourceName(id)
                                                                    throw NullPointerException("Missing required view with ID: " + number)
                                                                } else {
                                                                    id = R.id.parentContent
                                                                    // parentContent is argument 3, right after scroll,
                                                                    // although it is found three lookups earlier.
                                                                    val parentContent: LinearLayout? = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                                                    if (parentContent == null) {
                                                                        val number = view.getResources().getResourceName(id)
                                                                        throw NullPointerException("Missing required view with ID: " + number)
                                                                    } else {
                                                                        id = R.id.play
                                                                        // play must be an ImageButton. A plain ImageView
                                                                        // under this id fails the cast, whereas an
                                                                        // ImageButton would pass the ImageView lookups
                                                                        // above.
                                                                        val play: ImageButton? = ViewBindings.findChildViewById<View>(view, id) as ImageButton?
                                                                        if (play == null) {
                                                                            val number = view.getResources().getResourceName(id)
                                                                            throw NullPointerException("Missing required view with ID: " + number)
                                                                        } else {
                                                                            id = R.id.progressBar
                                                                            // progressBar is the 18th check and the last
                                                                            // constructor argument, number 27.
                                                                            val progressBar: ProgressBar? = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                                                                            if (progressBar == null) {
                                                                                val number = view.getResources().getResourceName(id)
                                                                                throw NullPointerException("Missing required view with ID: " + number)
                                                                            } else {
                                                                                id = R.id.scroll
                                                                                // scroll is the first argument after the root,
                                                                                // number 2, yet only the 19th id checked; a failure
                                                                                // here means the 18 earlier ids were present.
                                                                                val scroll: ScrollView? = ViewBindings.findChildViewById<View>(view, id) as ScrollView?
                                                                                if (scroll == null) {
                                                                                    val number = view.getResources().getResourceName(id)
                                                                                    throw NullPointerException("Missing required view with ID: " + number)
                                                                                } else {
                                                                                    id = R.id.surveyLayout
                                                                                    // surveyLayout is argument 20, the middle of three
                                                                                    // adjacent LinearLayouts, with documentsLayout at 19
                                                                                    // and commentsLayout at 21.
                                                                                    val surveyLayout: LinearLayout? = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                                                                    if (surveyLayout == null) {
                                                                                        val number = view.getResources().getResourceName(id)
                                                                                        throw NullPointerException("Missing required view with ID: " + number)
                                                                                    } else {
                                                                                        id = R.id.textView
                                                                                        // textView is argument 6 and textView3 argument 18;
                                                                                        // both are TextViews, and only their position tells
                                                                                        // them apart.
                                                                                        val textView: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                        if (textView == null) {
                                                                                            val number = view.getResources().getResourceName(id)
                                                                                            throw NullPointerException("Missing required view with ID: " + number)
                                                                                        } else {
                                                                                            id = R.id.textView3
                                                                                            // textView3 is the 22nd check; it enters the
                                                                                            // constructor as argument 18, just after
                                                                                            // videoContentLength.
                                                                                            val textView3: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                            if (textView3 == null) {
                                                                                                val number = view.getResources().getResourceName(id)
                                                                                                throw NullPointerException("Missing required view with ID: " + number)
                                                                                            } else {
                                                                                                id = R.id.title
                                                                                                // title becomes argument 10, right after image and
                                                                                                // before content.
                                                                                                val title: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                                if (title == null) {
                                                                                                    val number = view.getResources().getResourceName(id)
                                                                                                    throw NullPointerException("Missing required view with ID: " + number)
                                                                                                } else {
                                                                                                    id = R.id.videoContentLength
                                                                                                    // The three video ids are checked last, in the order
                                                                                                    // Length, Progress, Read. The constructor takes them
                                                                                                    // reversed, Read at 14, Progress at 16 and Length at
                                                                                                    // 17, with downloadProgress at 15 between them.
                                                                                                    val videoContentLength: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                                    if (videoContentLength == null) {
                                                                                                        val number = view.getResources().getResourceName(id)
                                                                                                        throw NullPointerException("Missing required view with ID: " + number)
                                                                                                    } else {
                                                                                                        id = R.id.videoContentProgress
                                                                                                        // videoContentProgress is the 25th check; its
                                                                                                        // absence is reported only if videoContentLength was
                                                                                                        // found.
                                                                                                        val videoContentProgress: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                                        if (videoContentProgress == null) {
                                                                                                            val number = view.getResources().getResourceName(id)
                                                                                                            throw NullPointerException("Missing required view with ID: " + number)
                                                                                                        } else {
                                                                                                            id = R.id.videoContentRead
                                                                                                            // This is the last of the 26 lookups. Inside each
                                                                                                            // else branch the variable is smart-cast to its
                                                                                                            // non-null type, so every view reaches the
                                                                                                            // constructor as a non-null value.
                                                                                                            val videoContentRead: TextView? = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                                                            if (videoContentRead == null) {
                                                                                                                val number = view.getResources().getResourceName(id)
                                                                                                                throw NullPointerException("Missing required view with ID: " + number)
                                                                                                            } else {
                                                                                                                // The layout root must be a RelativeLayout, or this
                                                                                                                // cast throws ClassCastException. Arguments are
                                                                                                                // positional and must follow the binding
                                                                                                                // constructor's parameter order. Many share a type:
                                                                                                                // eight are TextViews, five are
                                                                                                                // LinearLayouts and three are ProgressBars. A swap
                                                                                                                // would therefore still compile and quietly bind the
                                                                                                                // wrong view.
                                                                                                                return FragmentNewsDetailBinding(view as RelativeLayout, scroll, parentContent, headerBackground, icon, textView, date, imagesLayout, image, title, content, downloadView, play, videoContentRead, downloadProgress, videoContentProgress, videoContentLength, textView3, documentsLayout, surveyLayout, commentsLayout, imageLike, likeCount, comments, newsView, recyclerScroller, progressBar)
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
