/*
 * Binds the categories screen of a CategoriesFragment. It covers a battery-issue panel, a general
 * and an English article section, a find-a-solution list, an offline card and a progress bar. The
 * base binding runs first with its optional lookups. This constructor then makes required lookups
 * that throw on a missing id or a wrong view type, naming the field. unbind() nulls this layer's
 * fields and only then calls the base unbind(), so both layers are released in one call.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public class CategoriesFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  /**
   * Private to this class and separate from the base target; unbind() uses it to detect a repeated
   * call.
   */
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.constraintBatteryIssue = Utils.findRequiredViewAsType(source, R.id.contraint_battery_issue, "field 'constraintBatteryIssue'", ConstraintLayout.class);
    target.btnBatteryIssue = Utils.findRequiredViewAsType(source, R.id.btnBatteryIssue, "field 'btnBatteryIssue'", Button.class);
    // The two article sections are bound in matching pairs, the second of each pair prefixed
    // English: loader, more and less toggles, layout, header, empty-state layout, list and
    // download text.
    target.mArticlesLoader = Utils.findRequiredViewAsType(source, R.id.articles_loader, "field 'mArticlesLoader'", ContentLoadingProgressBar.class);
    target.mEnglishArticlesLoader = Utils.findRequiredViewAsType(source, R.id.english_articles_loader, "field 'mEnglishArticlesLoader'", ContentLoadingProgressBar.class);
    target.mMoreEnglishArticles = Utils.findRequiredViewAsType(source, R.id.english_more_articles, "field 'mMoreEnglishArticles'", ImageView.class);
    target.mLessEnglishArticles = Utils.findRequiredViewAsType(source, R.id.english_less_articles, "field 'mLessEnglishArticles'", ImageView.class);
    target.mMoreArticles = Utils.findRequiredViewAsType(source, R.id.more_articles, "field 'mMoreArticles'", ImageView.class);
    target.mLessArticles = Utils.findRequiredViewAsType(source, R.id.less_articles, "field 'mLessArticles'", ImageView.class);
    target.mCategoryDocumentsLayout = Utils.findRequiredViewAsType(source, R.id.articles, "field 'mCategoryDocumentsLayout'", LinearLayout.class);
    target.mArticlesHeader = Utils.findRequiredViewAsType(source, R.id.articles_header, "field 'mArticlesHeader'", LinearLayout.class);
    target.mEnglishDocumentsLayout = Utils.findRequiredViewAsType(source, R.id.english_articles, "field 'mEnglishDocumentsLayout'", LinearLayout.class);
    target.mEnglishArticlesHeader = Utils.findRequiredViewAsType(source, R.id.english_articles_header, "field 'mEnglishArticlesHeader'", LinearLayout.class);
    target.mFindSolutionLayout = Utils.findRequiredViewAsType(source, R.id.find_a_solution, "field 'mFindSolutionLayout'", LinearLayout.class);
    target.mNoArticlesFound = Utils.findRequiredViewAsType(source, R.id.no_articles_found, "field 'mNoArticlesFound'", LinearLayout.class);
    target.mNoEngArticlesFound = Utils.findRequiredViewAsType(source, R.id.no_eng_articles_found, "field 'mNoEngArticlesFound'", LinearLayout.class);
    // The base constructor has already made an optional lookup for a field named mOfflineCardView.
    // This required lookup runs afterwards, so on this screen a missing offline card throws
    // instead of leaving null.
    target.mOfflineCardView = Utils.findRequiredViewAsType(source, R.id.offline_card, "field 'mOfflineCardView'", OfflineCardView.class);
    // Uses R.id.progressbar, not the R.id.progress_bar that the base constructor tries, so the two
    // lookups can reach different views. This one runs later and must succeed.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mArticleListHolder = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'mArticleListHolder'", RecyclerView.class);
    target.mEnglishArticleListHolder = Utils.findRequiredViewAsType(source, R.id.english_article_list, "field 'mEnglishArticleListHolder'", RecyclerView.class);
    target.mFindSolutionList = Utils.findRequiredViewAsType(source, R.id.find_a_solution_list, "field 'mFindSolutionList'", RecyclerView.class);
    target.mDownloadArticles = Utils.findRequiredViewAsType(source, R.id.download_all_articles, "field 'mDownloadArticles'", TextView.class);
    target.mDownloadEnglishArticles = Utils.findRequiredViewAsType(source, R.id.download_all_english_articles, "field 'mDownloadEnglishArticles'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // Throws on a second call before super.unbind() runs, so the base fields are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintBatteryIssue = null;
    target.btnBatteryIssue = null;
    target.mArticlesLoader = null;
    target.mEnglishArticlesLoader = null;
    target.mMoreEnglishArticles = null;
    target.mLessEnglishArticles = null;
    target.mMoreArticles = null;
    target.mLessArticles = null;
    target.mCategoryDocumentsLayout = null;
    target.mArticlesHeader = null;
    target.mEnglishDocumentsLayout = null;
    target.mEnglishArticlesHeader = null;
    target.mFindSolutionLayout = null;
    target.mNoArticlesFound = null;
    target.mNoEngArticlesFound = null;
    // The base unbind() that follows also nulls a field of this same name.
    target.mOfflineCardView = null;
    target.mProgressBar = null;
    target.mArticleListHolder = null;
    target.mEnglishArticleListHolder = null;
    target.mFindSolutionList = null;
    target.mDownloadArticles = null;
    target.mDownloadEnglishArticles = null;

    super.unbind();
  }
}
