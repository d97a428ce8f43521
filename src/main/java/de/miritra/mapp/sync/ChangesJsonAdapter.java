/*
 * Converts between a JSON object and a Changes value that bundles fifteen DiffData sets, a
 * ClientConfiguration, a User and a long timestamp. The constructor asks Moshi once for one
 * delegate adapter per property. fromJson sends each known key to its delegate by the index
 * selectName returns from the shared options table, then checks that every required property
 * arrived. A bitmask records whether timestamp was read, and it chooses between the plain Changes
 * constructor and one found by reflection that fills in the timestamp default. toJson walks the
 * same properties in the same order and always writes all eighteen keys.
 */
package de.miritra.mapp.sync;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import de.miritra.mapp.boards.Board;
import de.miritra.mapp.boards.PersonalPost;
import de.miritra.mapp.boards.PersonalPostAttachment;
import de.miritra.mapp.boards.Post;
import de.miritra.mapp.boards.PostAttachment;
import de.miritra.mapp.chat.user.AppUser;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.contact.Contact;
import de.miritra.mapp.news.News;
import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.news.NewsDocument;
import de.miritra.mapp.newscomments.NewsComment;
import de.miritra.mapp.sops.Document;
import de.miritra.mapp.sops.DocumentCategory;
import de.miritra.mapp.survey.Survey;
import de.miritra.mapp.survey.SurveyQuestion;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Instances hold only the delegate adapters, the key table and the constructor cache; none of the
 * final fields is reassigned after construction.
 */
public final class ChangesJsonAdapter extends JsonAdapter {
  /**
   * Key table for selectName. The position of each name is the case number fromJson switches on,
   * so reordering the names without reordering the cases would send values to the wrong adapter.
   */
  public final JsonReader.Options options;

  /**
   * Each DiffData adapter is resolved for its concrete element type, so DiffData<News> and
   * DiffData<Board> get separate delegates, each able to read its own list items.
   */
  public final JsonAdapter<DiffData<News>> newsAdapter;

  public final JsonAdapter<DiffData<NewsCategory>> newsCategoriesAdapter;

  public final JsonAdapter<DiffData<Contact>> contactsAdapter;

  public final JsonAdapter<DiffData<Document>> documentsAdapter;

  public final JsonAdapter<DiffData<DocumentCategory>> documentCategoriesAdapter;

  public final JsonAdapter<DiffData<NewsDocument>> newsDocumentsAdapter;

  public final JsonAdapter<DiffData<AppUser>> appUsersAdapter;

  public final JsonAdapter<DiffData<Survey>> surveysAdapter;

  public final JsonAdapter<DiffData<SurveyQuestion>> surveyQuestionsAdapter;

  public final JsonAdapter<DiffData<NewsComment>> newsCommentsAdapter;

  public final JsonAdapter<DiffData<Board>> boardsAdapter;

  public final JsonAdapter<DiffData<Post>> postsAdapter;

  public final JsonAdapter<DiffData<PersonalPost>> personalPostsAdapter;

  public final JsonAdapter<DiffData<PostAttachment>> postAttachmentsAdapter;

  public final JsonAdapter<DiffData<PersonalPostAttachment>> personalPostAttachmentsAdapter;

  /**
   * Non-generic properties have plain delegates with no type arguments.
   */
  public final JsonAdapter<ClientConfiguration> configurationAdapter;

  public final JsonAdapter<User> userAdapter;

  /**
   * Delegate for the primitive long timestamp; values pass through it boxed as Long.
   */
  public final JsonAdapter<Long> timestampAdapter;

  /**
   * Cache for the Changes constructor that takes the extra mask and marker parameters, filled on
   * first need. It is volatile so readers see the stored reference, and concurrent first calls may
   * each look it up, but every call stores an equivalent constructor.
   */
  public volatile Constructor<Changes> changesConstructor;

  public ChangesJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The names are listed in the order the switch in fromJson expects: news is index 0, user is
    // 16 and timestamp is 17.
    this.options = JsonReader.Options.of("news", "newsCategories", "contacts", "documents",
        "documentCategories", "newsDocuments", "appUsers", "surveys", "surveyQuestions",
        "newsComments", "boards", "posts", "personalPosts", "postAttachments",
        "personalPostAttachments", "configuration", "user", "timestamp");
    // Types.newParameterizedType builds the runtime type DiffData<News>, which Moshi needs in
    // order to pick an adapter with the right element type. The empty set means no qualifier
    // annotations, and the last argument is the property name Moshi reports in lookup errors.
    ParameterizedType type = Types.newParameterizedType(DiffData.class, News.class);
    EmptySet set = EmptySet.INSTANCE;
    this.newsAdapter = moshi.adapter(type, set, "news");
    type = Types.newParameterizedType(DiffData.class, NewsCategory.class);
    this.newsCategoriesAdapter = moshi.adapter(type, set, "newsCategories");
    type = Types.newParameterizedType(DiffData.class, Contact.class);
    this.contactsAdapter = moshi.adapter(type, set, "contacts");
    type = Types.newParameterizedType(DiffData.class, Document.class);
    this.documentsAdapter = moshi.adapter(type, set, "documents");
    type = Types.newParameterizedType(DiffData.class, DocumentCategory.class);
    this.documentCategoriesAdapter = moshi.adapter(type, set, "documentCategories");
    type = Types.newParameterizedType(DiffData.class, NewsDocument.class);
    this.newsDocumentsAdapter = moshi.adapter(type, set, "newsDocuments");
    type = Types.newParameterizedType(DiffData.class, AppUser.class);
    this.appUsersAdapter = moshi.adapter(type, set, "appUsers");
    type = Types.newParameterizedType(DiffData.class, Survey.class);
    this.surveysAdapter = moshi.adapter(type, set, "surveys");
    type = Types.newParameterizedType(DiffData.class, SurveyQuestion.class);
    this.surveyQuestionsAdapter = moshi.adapter(type, set, "surveyQuestions");
    type = Types.newParameterizedType(DiffData.class, NewsComment.class);
    this.newsCommentsAdapter = moshi.adapter(type, set, "newsComments");
    type = Types.newParameterizedType(DiffData.class, Board.class);
    this.boardsAdapter = moshi.adapter(type, set, "boards");
    type = Types.newParameterizedType(DiffData.class, Post.class);
    this.postsAdapter = moshi.adapter(type, set, "posts");
    type = Types.newParameterizedType(DiffData.class, PersonalPost.class);
    this.personalPostsAdapter = moshi.adapter(type, set, "personalPosts");
    type = Types.newParameterizedType(DiffData.class, PostAttachment.class);
    this.postAttachmentsAdapter = moshi.adapter(type, set, "postAttachments");
    type = Types.newParameterizedType(DiffData.class, PersonalPostAttachment.class);
    this.personalPostAttachmentsAdapter = moshi.adapter(type, set, "personalPostAttachments");
    // Non-generic properties are looked up by class directly, with the same empty qualifier set.
    this.configurationAdapter = moshi.adapter(ClientConfiguration.class, set, "configuration");
    this.userAdapter = moshi.adapter(User.class, set, "user");
    // long.class selects Moshi's primitive long adapter rather than a nullable Long one.
    this.timestampAdapter = moshi.adapter(long.class, set, "timestamp");
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    // Everything in the body, including the reflection calls below, is caught and passed to
    // sneakyThrow, so callers see the original exception type rather than a wrapper.
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Bit 17 of mask stands for timestamp, the eighteenth constructor parameter. It starts set,
      // meaning "use the default", and is cleared only when the key is read.
      int mask = -1;
      // Placeholder value. If timestamp never appears, this 0 still goes into the argument array,
      // but the set bit in mask tells the constructor chosen below to use its own default instead.
      Long timestamp = Long.valueOf(0L);
      // The other properties start null, so a null after the loop means the key never appeared.
      DiffData<News> news = null;
      DiffData<NewsCategory> newsCategories = null;
      DiffData<Contact> contacts = null;
      DiffData<Document> documents = null;
      DiffData<DocumentCategory> documentCategories = null;
      DiffData<NewsDocument> newsDocuments = null;
      DiffData<AppUser> appUsers = null;
      DiffData<Survey> surveys = null;
      DiffData<SurveyQuestion> surveyQuestions = null;
      DiffData<NewsComment> newsComments = null;
      DiffData<Board> boards = null;
      DiffData<Post> posts = null;
      DiffData<PersonalPost> personalPosts = null;
      DiffData<PostAttachment> postAttachments = null;
      DiffData<PersonalPostAttachment> personalPostAttachments = null;
      ClientConfiguration configuration = null;
      User user = null;
      // Keys are taken in whatever order the JSON gives them. A key that appears twice is read
      // twice, and the later value replaces the earlier one.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the input are ignored.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          // If a delegate returns null, for example for a JSON null, parsing fails at once with
          // the key name instead of later as a missing property.
          case 0:
            news = this.newsAdapter.fromJson(reader);
            if (news == null) {
              throw Util.unexpectedNull("news", "news", reader);
            }
            continue;
          case 1:
            newsCategories = this.newsCategoriesAdapter.fromJson(reader);
            if (newsCategories == null) {
              throw Util.unexpectedNull("newsCategories", "newsCategories", reader);
            }
            continue;
          case 2:
            contacts = this.contactsAdapter.fromJson(reader);
            if (contacts == null) {
              throw Util.unexpectedNull("contacts", "contacts", reader);
            }
            continue;
          case 3:
            documents = this.documentsAdapter.fromJson(reader);
            if (documents == null) {
              throw Util.unexpectedNull("documents", "documents", reader);
            }
            continue;
          case 4:
            documentCategories = this.documentCategoriesAdapter.fromJson(reader);
            if (documentCategories == null) {
              throw Util.unexpectedNull("documentCategories", "documentCategories", reader);
            }
            continue;
          case 5:
            newsDocuments = this.newsDocumentsAdapter.fromJson(reader);
            if (newsDocuments == null) {
              throw Util.unexpectedNull("newsDocuments", "newsDocuments", reader);
            }
            continue;
          case 6:
            appUsers = this.appUsersAdapter.fromJson(reader);
            if (appUsers == null) {
              throw Util.unexpectedNull("appUsers", "appUsers", reader);
            }
            continue;
          case 7:
            surveys = this.surveysAdapter.fromJson(reader);
            if (surveys == null) {
              throw Util.unexpectedNull("surveys", "surveys", reader);
            }
            continue;
          case 8:
            surveyQuestions = this.surveyQuestionsAdapter.fromJson(reader);
            if (surveyQuestions == null) {
              throw Util.unexpectedNull("surveyQuestions", "surveyQuestions", reader);
            }
            continue;
          case 9:
            newsComments = this.newsCommentsAdapter.fromJson(reader);
            if (newsComments == null) {
              throw Util.unexpectedNull("newsComments", "newsComments", reader);
            }
            continue;
          case 10:
            boards = this.boardsAdapter.fromJson(reader);
            if (boards == null) {
              throw Util.unexpectedNull("boards", "boards", reader);
            }
            continue;
          case 11:
            posts = this.postsAdapter.fromJson(reader);
            if (posts == null) {
              throw Util.unexpectedNull("posts", "posts", reader);
            }
            continue;
          case 12:
            personalPosts = this.personalPostsAdapter.fromJson(reader);
            if (personalPosts == null) {
              throw Util.unexpectedNull("personalPosts", "personalPosts", reader);
            }
            continue;
          case 13:
            postAttachments = this.postAttachmentsAdapter.fromJson(reader);
            if (postAttachments == null) {
              throw Util.unexpectedNull("postAttachments", "postAttachments", reader);
            }
            continue;
          case 14:
            personalPostAttachments = this.personalPostAttachmentsAdapter.fromJson(reader);
            if (personalPostAttachments == null) {
              throw Util.unexpectedNull("personalPostAttachments", "personalPostAttachments", reader);
            }
            continue;
          case 15:
            configuration = this.configurationAdapter.fromJson(reader);
            if (configuration == null) {
              throw Util.unexpectedNull("configuration", "configuration", reader);
            }
            continue;
          case 16:
            user = this.userAdapter.fromJson(reader);
            if (user == null) {
              throw Util.unexpectedNull("user", "user", reader);
            }
            continue;
          // Worked mask example: -1 is all ones, and -131073 is all ones except bit 17 (value
          // 131072). So after this case mask is exactly -131073, however often timestamp appears.
          case 17:
            timestamp = this.timestampAdapter.fromJson(reader);
            if (timestamp == null) {
              throw Util.unexpectedNull("timestamp", "timestamp", reader);
            }
            // Marks the timestamp as present so the default value is not applied.
            mask &= (int)-131073;
            continue;
          // selectName returns only -1 or an index into options, so this branch is not reached.
          // Its break leaves just the switch, and the loop goes on.
          default:
            break;
        }
      }
      // Consumes the closing brace, so the caller's reader is left after this object.
      reader.endObject();
      Changes changes;
      // mask equals -131073 only when timestamp was read, so the direct constructor can take every
      // value as given. Without timestamp, mask is still -1 and the else branch runs.
      if (mask == -131073) {
        // Required properties are checked in declaration order. With several missing, the error
        // names the first one, for example news before user.
        if (news == null) {
          throw Util.missingProperty("news", "news", reader);
        }
        if (newsCategories == null) {
          throw Util.missingProperty("newsCategories", "newsCategories", reader);
        }
        if (contacts == null) {
          throw Util.missingProperty("contacts", "contacts", reader);
        }
        if (documents == null) {
          throw Util.missingProperty("documents", "documents", reader);
        }
        if (documentCategories == null) {
          throw Util.missingProperty("documentCategories", "documentCategories", reader);
        }
        if (newsDocuments == null) {
          throw Util.missingProperty("newsDocuments", "newsDocuments", reader);
        }
        if (appUsers == null) {
          throw Util.missingProperty("appUsers", "appUsers", reader);
        }
        if (surveys == null) {
          throw Util.missingProperty("surveys", "surveys", reader);
        }
        if (surveyQuestions == null) {
          throw Util.missingProperty("surveyQuestions", "surveyQuestions", reader);
        }
        if (newsComments == null) {
          throw Util.missingProperty("newsComments", "newsComments", reader);
        }
        if (boards == null) {
          throw Util.missingProperty("boards", "boards", reader);
        }
        if (posts == null) {
          throw Util.missingProperty("posts", "posts", reader);
        }
        if (personalPosts == null) {
          throw Util.missingProperty("personalPosts", "personalPosts", reader);
        }
        if (postAttachments == null) {
          throw Util.missingProperty("postAttachments", "postAttachments", reader);
        }
        if (personalPostAttachments == null) {
          throw Util.missingProperty("personalPostAttachments", "personalPostAttachments", reader);
        }
        if (configuration == null) {
          throw Util.missingProperty("configuration", "configuration", reader);
        }
        if (user == null) {
          throw Util.missingProperty("user", "user", reader);
        }
        // Unboxing timestamp is fine here because a null read would already have thrown inside the
        // loop.
        changes = new Changes(news, newsCategories, contacts, documents, documentCategories,
            newsDocuments, appUsers, surveys, surveyQuestions, newsComments, boards, posts,
            personalPosts, postAttachments, personalPostAttachments, configuration, user,
            timestamp.longValue());
      } else {
        // The timestamp was absent: use the synthetic constructor that applies its default value.
        Constructor<Changes> constructor = this.changesConstructor;
        // On first use, look up the constructor whose parameters are the eighteen properties
        // followed by an int mask and the marker type. Later calls reuse the cached field.
        if (constructor == null) {
          Class<?>[] parameterTypes = new Class<?>[] {DiffData.class, DiffData.class, DiffData.class,
              DiffData.class, DiffData.class, DiffData.class, DiffData.class, DiffData.class,
              DiffData.class, DiffData.class, DiffData.class, DiffData.class, DiffData.class,
              DiffData.class, DiffData.class, ClientConfiguration.class, User.class, long.class,
              int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
          // getDeclaredConstructor throws NoSuchMethodException if Changes has no such
          // constructor, and the surrounding catch rethrows it unchanged.
          constructor = Changes.class.getDeclaredConstructor(parameterTypes);
          this.changesConstructor = constructor;
          Intrinsics.checkNotNullExpressionValue(constructor, "Changes::class.java.getD\u2026his.constructorRef = it }");
        }
        // The argument slots follow constructor order: 0 to 16 hold the properties, 17 the
        // timestamp, 18 the mask and 19 the marker, which is passed as null.
        Object[] args = new Object[20];
        // These are the same missing-property checks as the direct branch, interleaved with
        // filling the array, so the same first missing key is reported.
        if (news == null) {
          throw Util.missingProperty("news", "news", reader);
        }
        args[0] = news;
        if (newsCategories == null) {
          throw Util.missingProperty("newsCategories", "newsCategories", reader);
        }
        args[1] = newsCategories;
        if (contacts == null) {
          throw Util.missingProperty("contacts", "contacts", reader);
        }
        args[2] = contacts;
        if (documents == null) {
          throw Util.missingProperty("documents", "documents", reader);
        }
        args[3] = documents;
        if (documentCategories == null) {
          throw Util.missingProperty("documentCategories", "documentCategories", reader);
        }
        args[4] = documentCategories;
        if (newsDocuments == null) {
          throw Util.missingProperty("newsDocuments", "newsDocuments", reader);
        }
        args[5] = newsDocuments;
        if (appUsers == null) {
          throw Util.missingProperty("appUsers", "appUsers", reader);
        }
        args[6] = appUsers;
        if (surveys == null) {
          throw Util.missingProperty("surveys", "surveys", reader);
        }
        args[7] = surveys;
        if (surveyQuestions == null) {
          throw Util.missingProperty("surveyQuestions", "surveyQuestions", reader);
        }
        args[8] = surveyQuestions;
        if (newsComments == null) {
          throw Util.missingProperty("newsComments", "newsComments", reader);
        }
        args[9] = newsComments;
        if (boards == null) {
          throw Util.missingProperty("boards", "boards", reader);
        }
        args[10] = boards;
        if (posts == null) {
          throw Util.missingProperty("posts", "posts", reader);
        }
        args[11] = posts;
        if (personalPosts == null) {
          throw Util.missingProperty("personalPosts", "personalPosts", reader);
        }
        args[12] = personalPosts;
        if (postAttachments == null) {
          throw Util.missingProperty("postAttachments", "postAttachments", reader);
        }
        args[13] = postAttachments;
        if (personalPostAttachments == null) {
          throw Util.missingProperty("personalPostAttachments", "personalPostAttachments", reader);
        }
        args[14] = personalPostAttachments;
        if (configuration == null) {
          throw Util.missingProperty("configuration", "configuration", reader);
        }
        args[15] = configuration;
        if (user == null) {
          throw Util.missingProperty("user", "user", reader);
        }
        args[16] = user;
        args[17] = timestamp;
        // mask is always -1 in this branch, since its only other possible value is -131073, so
        // every bit including 17 is set for the constructor to read.
        args[18] = mask;
        args[19] = null;
        // newInstance wraps any exception thrown inside the Changes constructor in
        // InvocationTargetException, and the catch below passes that on as is.
        Object instance = constructor.newInstance(args);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
        changes = (Changes) instance;
      }

      return changes;
    } catch (Throwable thrown) {
      // sneakyThrow never returns. The throw keyword only lets Java treat this path as ending.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    // The cast throws ClassCastException for any argument that is not a Changes. A null passes the
    // cast and is rejected just below.
    Changes value_ = (Changes) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Keys are written in a fixed order that matches the options table, and every key is written,
    // timestamp included. So JSON written here and read back by fromJson takes the direct
    // constructor branch.
    writer.beginObject();
    writer.name("news");
    this.newsAdapter.toJson(writer, value_.getNews());
    writer.name("newsCategories");
    this.newsCategoriesAdapter.toJson(writer, value_.getNewsCategories());
    writer.name("contacts");
    this.contactsAdapter.toJson(writer, value_.getContacts());
    writer.name("documents");
    this.documentsAdapter.toJson(writer, value_.getDocuments());
    writer.name("documentCategories");
    this.documentCategoriesAdapter.toJson(writer, value_.getDocumentCategories());
    writer.name("newsDocuments");
    this.newsDocumentsAdapter.toJson(writer, value_.getNewsDocuments());
    writer.name("appUsers");
    this.appUsersAdapter.toJson(writer, value_.getAppUsers());
    writer.name("surveys");
    this.surveysAdapter.toJson(writer, value_.getSurveys());
    writer.name("surveyQuestions");
    this.surveyQuestionsAdapter.toJson(writer, value_.getSurveyQuestions());
    writer.name("newsComments");
    this.newsCommentsAdapter.toJson(writer, value_.getNewsComments());
    writer.name("boards");
    this.boardsAdapter.toJson(writer, value_.getBoards());
    writer.name("posts");
    this.postsAdapter.toJson(writer, value_.getPosts());
    writer.name("personalPosts");
    this.personalPostsAdapter.toJson(writer, value_.getPersonalPosts());
    writer.name("postAttachments");
    this.postAttachmentsAdapter.toJson(writer, value_.getPostAttachments());
    writer.name("personalPostAttachments");
    this.personalPostAttachmentsAdapter.toJson(writer, value_.getPersonalPostAttachments());
    writer.name("configuration");
    this.configurationAdapter.toJson(writer, value_.getConfiguration());
    writer.name("user");
    this.userAdapter.toJson(writer, value_.getUser());
    writer.name("timestamp");
    // The primitive timestamp is boxed for the Long delegate.
    this.timestampAdapter.toJson(writer, Long.valueOf(value_.getTimestamp()));
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns a fixed label naming the target type; it does not depend on any state.
    String result = "GeneratedJsonAdapter(Changes)";
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is checked at run time and checked
    // exceptions pass through without being declared. The RuntimeException return type lets
    // callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
