/*
 * Holds direct references to the views of the fragment_category layout so callers can reach each
 * one without their own id lookups. Either inflate overload creates the layout, adds it to a
 * parent only when asked, and passes its root to bind. bind can also be called alone on a view
 * inflated elsewhere: it looks up each required child by id in a fixed order and throws on the
 * first one that is absent. The root must be a NestedScrollView, and it is stored twice, as
 * rootView for getRoot and as the public scrollView field. All fields are final and set once, in
 * the private constructor.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot; bind stores this same object in
   * scrollView as well.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and non-null: bind returns an instance only after every
   * lookup has found a view, so callers can use these fields without null checks.
   */
  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final LinearLayout articles;

  @NonNull
  public final LinearLayout articlesHeader;

  @NonNull
  public final ImageView articlesIcon;

  @NonNull
  public final ContentLoadingProgressBar articlesLoader;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final Button btnBatteryIssue;

  @NonNull
  public final ConstraintLayout contraintBatteryIssue;

  @NonNull
  public final TextView downloadAllArticles;

  @NonNull
  public final TextView downloadAllEnglishArticles;

  @NonNull
  public final RecyclerView englishArticleList;

  @NonNull
  public final LinearLayout englishArticles;

  @NonNull
  public final LinearLayout englishArticlesHeader;

  @NonNull
  public final ImageView englishArticlesIcon;

  @NonNull
  public final ContentLoadingProgressBar englishArticlesLoader;

  @NonNull
  public final ImageView englishLessArticles;

  @NonNull
  public final ImageView englishMoreArticles;

  @NonNull
  public final LinearLayout findASolution;

  @NonNull
  public final RecyclerView findASolutionList;

  @NonNull
  public final ImageView lessArticles;

  @NonNull
  public final ImageView moreArticles;

  @NonNull
  public final LinearLayout noArticlesFound;

  @NonNull
  public final LinearLayout noEngArticlesFound;

  /**
   * Typed as OfflineCardView, so the view under offline_card must be that class or a subclass;
   * findChildViewById returns its match through an unchecked generic cast, so a view of another
   * class fails with ClassCastException at the assignment in bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Not filled by an id lookup: bind sets this from the root itself, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as a plain View, like showMoreEnglishArticlesDivider below, so any view class placed
   * under that id satisfies the lookup.
   */
  @NonNull
  public final View showMoreArticlesDivider;

  @NonNull
  public final View showMoreEnglishArticlesDivider;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind; it only stores the references and checks nothing,
   * relying on bind having confirmed that each argument is non-null.
   */
  private FragmentCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView articleList, @NonNull LinearLayout articles,
      @NonNull LinearLayout articlesHeader, @NonNull ImageView articlesIcon,
      @NonNull ContentLoadingProgressBar articlesLoader, @NonNull ImageView batteryIcon,
      @NonNull Button btnBatteryIssue, @NonNull ConstraintLayout contraintBatteryIssue,
      @NonNull TextView downloadAllArticles, @NonNull TextView downloadAllEnglishArticles,
      @NonNull RecyclerView englishArticleList, @NonNull LinearLayout englishArticles,
      @NonNull LinearLayout englishArticlesHeader, @NonNull ImageView englishArticlesIcon,
      @NonNull ContentLoadingProgressBar englishArticlesLoader,
      @NonNull ImageView englishLessArticles, @NonNull ImageView englishMoreArticles,
      @NonNull LinearLayout findASolution, @NonNull RecyclerView findASolutionList,
      @NonNull ImageView lessArticles, @NonNull ImageView moreArticles,
      @NonNull LinearLayout noArticlesFound, @NonNull LinearLayout noEngArticlesFound,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressbar,
      @NonNull NestedScrollView scrollView,
      @NonNull View showMoreArticlesDivider, @NonNull View showMoreEnglishArticlesDivider,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.articleList = articleList;
    this.articles = articles;
    this.articlesHeader = articlesHeader;
    this.articlesIcon = articlesIcon;
    this.articlesLoader = articlesLoader;
    this.batteryIcon = batteryIcon;
    this.btnBatteryIssue = btnBatteryIssue;
    this.contraintBatteryIssue = contraintBatteryIssue;
    this.downloadAllArticles = downloadAllArticles;
    this.downloadAllEnglishArticles = downloadAllEnglishArticles;
    this.englishArticleList = englishArticleList;
    this.englishArticles = englishArticles;
    this.englishArticlesHeader = englishArticlesHeader;
    this.englishArticlesIcon = englishArticlesIcon;
    this.englishArticlesLoader = englishArticlesLoader;
    this.englishLessArticles = englishLessArticles;
    this.englishMoreArticles = englishMoreArticles;
    this.findASolution = findASolution;
    this.findASolutionList = findASolutionList;
    this.lessArticles = lessArticles;
    this.moreArticles = moreArticles;
    this.noArticlesFound = noArticlesFound;
    this.noEngArticlesFound = noEngArticlesFound;
    this.offlineCard = offlineCard;
    this.progressbar = progressbar;
    this.scrollView = scrollView;
    this.showMoreArticlesDivider = showMoreArticlesDivider;
    this.showMoreEnglishArticlesDivider = showMoreEnglishArticlesDivider;
    this.textView = textView;
  }

  /**
   * The covariant return type lets callers use NestedScrollView methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the layout params generated for that root.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Attaching is done here instead; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and the first null stops the search, so
   * later views are never checked; for example, if article_list exists but articles does not, id
   * holds R.id.articles at the break and the exception names that entry.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, and returns null for every id when the
      // root is not a ViewGroup, in which case article_list is the id reported.
      id = R.id.article_list;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      id = R.id.articles;
      LinearLayout articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.articles_header;
      LinearLayout articlesHeader = ViewBindings.findChildViewById(rootView, id);
      if (articlesHeader == null) {
        break missingId;
      }

      id = R.id.articles_icon;
      ImageView articlesIcon = ViewBindings.findChildViewById(rootView, id);
      if (articlesIcon == null) {
        break missingId;
      }

      id = R.id.articles_loader;
      ContentLoadingProgressBar articlesLoader = ViewBindings.findChildViewById(rootView, id);
      if (articlesLoader == null) {
        break missingId;
      }

      id = R.id.battery_icon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.btnBatteryIssue;
      Button btnBatteryIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryIssue == null) {
        break missingId;
      }

      id = R.id.contraint_battery_issue;
      ConstraintLayout contraintBatteryIssue = ViewBindings.findChildViewById(rootView, id);
      if (contraintBatteryIssue == null) {
        break missingId;
      }

      id = R.id.download_all_articles;
      TextView downloadAllArticles = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllArticles == null) {
        break missingId;
      }

      id = R.id.download_all_english_articles;
      TextView downloadAllEnglishArticles = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllEnglishArticles == null) {
        break missingId;
      }

      id = R.id.english_article_list;
      RecyclerView englishArticleList = ViewBindings.findChildViewById(rootView, id);
      if (englishArticleList == null) {
        break missingId;
      }

      id = R.id.english_articles;
      LinearLayout englishArticles = ViewBindings.findChildViewById(rootView, id);
      if (englishArticles == null) {
        break missingId;
      }

      id = R.id.english_articles_header;
      LinearLayout englishArticlesHeader = ViewBindings.findChildViewById(rootView, id);
      if (englishArticlesHeader == null) {
        break missingId;
      }

      id = R.id.english_articles_icon;
      ImageView englishArticlesIcon = ViewBindings.findChildViewById(rootView, id);
      if (englishArticlesIcon == null) {
        break missingId;
      }

      id = R.id.english_articles_loader;
      ContentLoadingProgressBar englishArticlesLoader = ViewBindings.findChildViewById(rootView, id);
      if (englishArticlesLoader == null) {
        break missingId;
      }

      id = R.id.english_less_articles;
      ImageView englishLessArticles = ViewBindings.findChildViewById(rootView, id);
      if (englishLessArticles == null) {
        break missingId;
      }

      id = R.id.english_more_articles;
      ImageView englishMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (englishMoreArticles == null) {
        break missingId;
      }

      id = R.id.find_a_solution;
      LinearLayout findASolution = ViewBindings.findChildViewById(rootView, id);
      if (findASolution == null) {
        break missingId;
      }

      id = R.id.find_a_solution_list;
      RecyclerView findASolutionList = ViewBindings.findChildViewById(rootView, id);
      if (findASolutionList == null) {
        break missingId;
      }

      id = R.id.less_articles;
      ImageView lessArticles = ViewBindings.findChildViewById(rootView, id);
      if (lessArticles == null) {
        break missingId;
      }

      id = R.id.more_articles;
      ImageView moreArticles = ViewBindings.findChildViewById(rootView, id);
      if (moreArticles == null) {
        break missingId;
      }

      id = R.id.no_articles_found;
      LinearLayout noArticlesFound = ViewBindings.findChildViewById(rootView, id);
      if (noArticlesFound == null) {
        break missingId;
      }

      id = R.id.no_eng_articles_found;
      LinearLayout noEngArticlesFound = ViewBindings.findChildViewById(rootView, id);
      if (noEngArticlesFound == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the root
      // view itself; a root that is not a NestedScrollView throws ClassCastException here, and
      // only after the 25 lookups above have all succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.show_more_articles_divider;
      View showMoreArticlesDivider = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArticlesDivider == null) {
        break missingId;
      }

      id = R.id.show_more_english_articles_divider;
      View showMoreEnglishArticlesDivider = ViewBindings.findChildViewById(rootView, id);
      if (showMoreEnglishArticlesDivider == null) {
        break missingId;
      }

      // This is the last of the 28 id lookups, so reaching the constructor call below means every
      // one of them found a view.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, so both fields refer to one view.
      return new FragmentCategoryBinding((NestedScrollView) rootView, articleList, articles,
          articlesHeader, articlesIcon, articlesLoader, batteryIcon, btnBatteryIssue,
          contraintBatteryIssue, downloadAllArticles, downloadAllEnglishArticles,
          englishArticleList, englishArticles, englishArticlesHeader, englishArticlesIcon,
          englishArticlesLoader, englishLessArticles, englishMoreArticles, findASolution,
          findASolutionList, lessArticles, moreArticles, noArticlesFound, noEngArticlesFound,
          offlineCard, progressbar, scrollView, showMoreArticlesDivider,
          showMoreEnglishArticlesDivider, textView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException whose message carries the resource
    // name, for example one ending in id/articles.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
