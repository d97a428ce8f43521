/*
 * Wraps one of two deferred actions in a single RxJava Action, and the constructor chosen decides
 * which. Type 0 stores a copy of a user with a new chat state, and type 1 downloads a URL into a
 * file. The three Object fields hold that constructor's arguments in order and are cast back in
 * run, so what each one means depends on type.
 */
package chat.profile;

import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.core.DownloadException;
import de.miritra.mapp.core.FileDownloader;

import okhttp3.Request;

import java.io.File;
import java.io.FileNotFoundException;

public final class ChatTask implements io.reactivex.functions.Action {
    /**
     * 0 means the chat-state update; any other value, including the 1 set by the download
     * constructor, goes to the default download branch of run.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatTask(UserRepository userRepository, User user, ChatState state) {
        this.type = 0;
        this.first = userRepository;
        this.second = user;
        this.third = state;
    }

    public ChatTask(String url, FileDownloader fileDownloader, File file) {
        this.type = 1;
        this.first = url;
        this.second = fileDownloader;
        this.third = file;
    }

    @Override
    public final void run() throws DownloadException, FileNotFoundException {
        switch (this.type) {
            default: {
                FileDownloader fileDownloader;
                final String url = (String)this.first;
                fileDownloader = (FileDownloader)this.second;
                final File file = (File)this.third;
                final Request.Builder request = new Request.Builder();
                request.url(url);

                // The request uses Request.Builder's default GET method. newCall only creates the
                // call; saveResponse receives that call together with the target file, and run's
                // throws clause passes on DownloadException and FileNotFoundException.
                fileDownloader.saveResponse(fileDownloader.getHttpClient().newCall(request.build()), file);
                return;
            }
            case 0: {
                User user;
                UserRepository userRepository = (UserRepository)this.first;
                user = (User)this.second;
                ChatState chatState = (ChatState)this.third;

                // Stores a copy of the user with only the chat state replaced
                userRepository.modelRepository.register(User.class, new User(user.firstName, user.lastName, user.title, user.termsAccepted, chatState, user.avatarName, user.avatarOriginalName, user.avatarSize, user.avatarMimeType, user.avatarDownload));
            }
        }

    }
}
