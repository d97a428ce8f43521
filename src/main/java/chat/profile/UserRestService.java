package chat.profile;

import fa.a_2;

import okhttp3.h_2;

import ol.l_2;
import ol.o_2;
import ol.q_2;

public interface UserRestService {
    /**
     * The part's name and filename are set by UserRepository.uploadAvatar.
     */
    @l_2
    @o_2("avatar")
    a_2 uploadAvatar(@q_2 h_2.c_2 part);
}
