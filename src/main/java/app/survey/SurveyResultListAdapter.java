/*
 * Displays survey results in a RecyclerView as a list of header and question rows. ListAdapter
 * computes diffs with the callback, getItemViewType maps each item's kind to 1 or 2,
 * onCreateViewHolder turns that number into a holder with the matching inflater, and
 * onBindViewHolder fills it. Question rows have six fixed answer slots, each with a label,
 * progress bar and percentage; the bind shows as many slots as the question has answers, writes
 * each answer's rounded share of the total into the slot named by its answer number, and tints the
 * bars of the most-voted answers.
 */
package app.survey;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import viewholder.MemberViewHolder;
import app.model.ViewUtilsKt;
import de.miritra.mapp.databinding.ItemSurveyQuestionResultBinding;
import de.miritra.mapp.databinding.ItemSurveyResultTitleBinding;

import de.miritra.mapp.survey.AnswerResult;
import de.miritra.mapp.survey.SurveyQuestionResultInflater;
import de.miritra.mapp.survey.SurveyResultTitleInflater;
import de.miritra.staffice.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The item type is raw; every callback and bind casts to SurveyResultItem, so submitting any other
 * type fails with ClassCastException.
 */
public final class SurveyResultListAdapter extends ListAdapter {
    public SurveyResultListAdapter() {
        // The DiffUtil callback lets ListAdapter work out the changes between an old and a new
        // list instead of redrawing every row.
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object obj, Object obj2) {
                SurveyResultItem surveyResultItem = (SurveyResultItem) obj;
                SurveyResultItem surveyResultItem2 = (SurveyResultItem) obj2;
                if (surveyResultItem instanceof SurveyResultItem.Header) {
                    if (!(surveyResultItem2 instanceof SurveyResultItem.Header)) {
                        return false;
                    }
                    return kotlin.jvm.internal.Intrinsics.areEqual(surveyResultItem, surveyResultItem2);
                } else if (!(surveyResultItem instanceof SurveyResultItem.Question) || !(surveyResultItem2 instanceof SurveyResultItem.Question)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(((SurveyResultItem.Question) surveyResultItem).result, ((SurveyResultItem.Question) surveyResultItem2).result);
                }
            }

            @Override
            public boolean areContentsTheSame(Object obj, Object obj2) {
                SurveyResultItem surveyResultItem = (SurveyResultItem) obj;
                SurveyResultItem surveyResultItem2 = (SurveyResultItem) obj2;
                if (surveyResultItem instanceof SurveyResultItem.Header) {
                    if (!(surveyResultItem2 instanceof SurveyResultItem.Header)) {
                        return false;
                    }
                    return kotlin.jvm.internal.Intrinsics.areEqual(((SurveyResultItem.Header) surveyResultItem).text, ((SurveyResultItem.Header) surveyResultItem2).text);
                } else if (!(surveyResultItem instanceof SurveyResultItem.Question) || !(surveyResultItem2 instanceof SurveyResultItem.Question)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(((SurveyResultItem.Question) surveyResultItem).result.answers, ((SurveyResultItem.Question) surveyResultItem2).result.answers);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int i) {
        // Reads from getCurrentList, the list ListAdapter last applied, so positions follow the
        // same list the bind uses.
        SurveyResultItem surveyResultItem = (SurveyResultItem) getCurrentList().get(i);
        if (surveyResultItem instanceof SurveyResultItem.Header) {
            return 1;
        }
        if (surveyResultItem instanceof SurveyResultItem.Question) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new MemberViewHolder<>(viewGroup, SurveyResultTitleInflater.INSTANCE);
        }
        if (i == 2) {
            return new MemberViewHolder<>(viewGroup, SurveyQuestionResultInflater.INSTANCE);
        }
        // Unknown view types fail fast with the offending number in the message.
        throw new RuntimeException("onCreateViewHolder not implemented for view type " + i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on onCreateViewHolder creating only MemberViewHolder instances.
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

        SurveyResultItem item = (SurveyResultItem) getCurrentList().get(position);
        // Header rows only set the title; the binding cast depends on view type 1 having used the
        // title inflater.
        if (item instanceof SurveyResultItem.Header) {
            ((ItemSurveyResultTitleBinding) memberViewHolder.binding).surveyTitle.setText(((SurveyResultItem.Header) item).text);
        } else if (item instanceof SurveyResultItem.Question) {
            // The three six-entry lists line up by index, so slot k in each list is the label, bar
            // and percent view of the same answer row.
            ItemSurveyQuestionResultBinding binding = (ItemSurveyQuestionResultBinding) memberViewHolder.binding;
            TextView textView = binding.answer1;
            TextView textView2 = binding.answer2;
            TextView textView3 = binding.answer3;
            TextView textView4 = binding.answer4;
            TextView textView5 = binding.answer5;
            TextView textView6 = binding.answer6;
            List answerViews = Arrays.asList(textView, textView2, textView3, textView4, textView5, textView6);
            ProgressBar progressBar = binding.answer1ResultProgress;
            ProgressBar progressBar2 = binding.answer2ResultProgress;
            ProgressBar progressBar3 = binding.answer3ResultProgress;
            ProgressBar progressBar4 = binding.answer4ResultProgress;
            ProgressBar progressBar5 = binding.answer5ResultProgress;
            ProgressBar progressBar6 = binding.answer6ResultProgress;
            List answerResultProgress = Arrays.asList(progressBar, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6);
            TextView textView7 = binding.answer1ResultPercent;
            TextView textView8 = binding.answer2ResultPercent;
            TextView textView9 = binding.answer3ResultPercent;
            TextView textView10 = binding.answer4ResultPercent;
            TextView textView11 = binding.answer5ResultPercent;
            TextView textView12 = binding.answer6ResultPercent;
            List answerResultPercent = Arrays.asList(textView7, textView8, textView9, textView10, textView11, textView12);
            TextView textView13 = binding.questionTitle;
            SurveyResultItem.Question questionItem = (SurveyResultItem.Question) item;
            // The question title and choice description come straight from the result with no
            // formatting.
            textView13.setText(questionItem.result.question);
            TextView textView14 = binding.questionChoiceDescription;
            textView14.setText(questionItem.result.choiceDescription);
            TextView textView15 = binding.totalCounts;
            // The total vote count is passed as the single format argument of the count string.
            textView15.setText(binding.getRoot().getResources().getString(R.string.survey_question_voted_count, new Object[]{questionItem.result.totalAnswers}));
            // Show only as many answer rows as the question has answers.
            int size = questionItem.result.answers.size();
            // Holds the rounded percentage of the answer being bound and is reused across loop
            // iterations.
            int i = 0;
            // Makes the first size slots visible. More than six answers would make get throw, and
            // rows past size are hidden.
            for (int k = size; k < answerViews.size(); k++) {
                ((View) answerViews.get(k)).setVisibility(View.GONE);
                ((View) answerResultProgress.get(k)).setVisibility(View.GONE);
                ((View) answerResultPercent.get(k)).setVisibility(View.GONE);
            }
            // Recycled holders may still carry rows left GONE by an earlier, shorter question, so
            // each bind sets the needed rows VISIBLE again; size 0 skips this. Example: size 4
            // shows rows 0 to 3 after rows 4 and 5 were hidden.
            if (size > 0) {
                // This loop is equivalent to stepping i2 from 0 to size minus 1.
                int i2 = 0;
                while (true) {
                    ((View) answerViews.get(i2)).setVisibility(View.VISIBLE);
                    if (i2 + 1 >= size) {
                        break;
                    }
                    i2++;
                }
            }
            // The bar pass here and the percent pass below mirror the label pass.
            if (size > 0) {
                int i3 = 0;
                while (true) {
                    ((View) answerResultProgress.get(i3)).setVisibility(View.VISIBLE);
                    if (i3 + 1 >= size) {
                        break;
                    }
                    i3++;
                }
            }
            if (size > 0) {
                int i4 = 0;
                while (true) {
                    ((View) answerResultPercent.get(i4)).setVisibility(View.VISIBLE);
                    if (i4 + 1 >= size) {
                        break;
                    }
                    i4++;
                }
            }
            // Highest answer count; answers reaching it are highlighted.
            Iterator<AnswerResult> it = questionItem.result.answers.iterator();
            // An empty answers list throws here, after the hiding loop has already hidden all six
            // rows.
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            // Seeds the maximum with the first answer's count, then keeps the larger of each later
            // one. Example: counts 2, 5, 5 give 5, so two answers are highlighted.
            int answerCount = it.next().answerCount;
            while (it.hasNext()) {
                int next = it.next().answerCount;
                // Strict less-than keeps the first maximum, though only its value matters for the
                // highlight test.
                if (answerCount < next) {
                    answerCount = next;
                }
            }
            // This second pass over the same answers needs the maximum from the first pass to be
            // complete before any row is tinted.
            for (AnswerResult answerResult : questionItem.result.answers) {
                // Casting before dividing keeps the fraction. Example: 3 of 8 votes gives 37.5,
                // which Math.round turns into 38.
                double d = (double) answerResult.answerCount / questionItem.result.totalAnswers * 100;
                // 0 of 0 total answers gives NaN and throws; a positive count over a zero total
                // gives positive infinity, which the next branch clamps to Integer.MAX_VALUE.
                if (Double.isNaN(d)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // The value is clamped to the int range before the cast, because Math.round on a
                // double returns a long.
                if (d > Integer.MAX_VALUE) {
                    i = Integer.MAX_VALUE;
                } else if (d >= Integer.MIN_VALUE) {
                    i = (int) Math.round(d);
                } else {
                    i = Integer.MIN_VALUE;
                }
                Context context2;
                int resolveThemeData;
                // Stays null until a case assigns it; every case sets it before its break.
                Drawable drawable = null;
                // The slot is chosen by the answer number 1 to 6, not by list position; any other
                // number skips both the bar update and the tint below.
                switch (answerResult.answer) {
                    case 1:
                        ProgressBar progressBar7 = binding.answer1ResultProgress;
                        // The bar is filled with the raw percentage, scaled against whatever
                        // maximum the layout gives it.
                        progressBar7.setProgress(i);
                        TextView textView16 = binding.answer1ResultPercent;
                        textView16.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        // Every answer whose count equals the maximum, ties included, gets the
                        // theme's colorSecondary; the rest get navigationNotSelected.
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar7.getProgressDrawable();
                            Context context3 = binding.getRoot().getContext();
                            // resolveThemeData reads a theme attribute through the root view's
                            // context, so the highlight follows the current theme, while the other
                            // color is a fixed resource resolved through ContextCompat.
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context3, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar7.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    // Cases 2 to 6 repeat case 1 with that slot's bar and percent view.
                    case 2:
                        ProgressBar progressBar8 = binding.answer2ResultProgress;
                        progressBar8.setProgress(i);
                        TextView textView17 = binding.answer2ResultPercent;
                        textView17.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar8.getProgressDrawable();
                            Context context4 = binding.getRoot().getContext();
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context4, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar8.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    case 3:
                        ProgressBar progressBar9 = binding.answer3ResultProgress;
                        progressBar9.setProgress(i);
                        TextView textView18 = binding.answer3ResultPercent;
                        textView18.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar9.getProgressDrawable();
                            Context context5 = binding.getRoot().getContext();
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context5, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar9.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    case 4:
                        ProgressBar progressBar10 = binding.answer4ResultProgress;
                        progressBar10.setProgress(i);
                        TextView textView19 = binding.answer4ResultPercent;
                        textView19.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar10.getProgressDrawable();
                            Context context6 = binding.getRoot().getContext();
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context6, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar10.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    case 5:
                        ProgressBar progressBar11 = binding.answer5ResultProgress;
                        progressBar11.setProgress(i);
                        TextView textView20 = binding.answer5ResultPercent;
                        textView20.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar11.getProgressDrawable();
                            Context context7 = binding.getRoot().getContext();
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context7, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar11.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    case 6:
                        ProgressBar progressBar12 = binding.answer6ResultProgress;
                        progressBar12.setProgress(i);
                        TextView textView21 = binding.answer6ResultPercent;
                        textView21.setText(binding.getRoot().getResources().getString(R.string.percent_value, i));
                        if (answerResult.answerCount == answerCount) {
                            drawable = progressBar12.getProgressDrawable();
                            Context context8 = binding.getRoot().getContext();
                            resolveThemeData = ViewUtilsKt.resolveThemeData(context8, R.attr.colorSecondary);
                        } else {
                            drawable = progressBar12.getProgressDrawable();
                            context2 = binding.getRoot().getContext();
                            resolveThemeData = androidx.core.content.ContextCompat.getColor(context2, R.color.navigationNotSelected);
                        }
                        break;
                    default:
                        // continue moves to the next answer, so drawable stays null and withTint
                        // is not reached.
                        continue;
                }
                // Tints the progress drawable picked in the case with a single-color list built
                // from the chosen color.
                ViewUtilsKt.withTint(drawable, ColorStateList.valueOf(resolveThemeData));
            }
        }
    }
}
