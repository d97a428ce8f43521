/*
 * Runs the steps of a pipeline for one track and records the outcome in result, which canAdvance2
 * then reads. The pipeline keeps a head index and head state (pipe.d and pipe.c, as its logs call
 * them). execute2 skips the steps before the head and feeds each later step the output of the step
 * before it. A null output stops the run early. An f_2.a_2 output moves the head just past the
 * step that produced it.
 */
package app.transcode2;

import app.chat.util.i_2;

import com.otaliastudios.transcoder.common.TrackType;

import q7.b_2;
import q7.f_2;
import q7.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the steps of a pipeline for one track and keeps the last resulting state.
 */
public final class Segment {

    public final TrackType trackType;
    public final q7.c_2 pipeline;
    public final int index;
    public final z6.d_2 logger;
    /**
     * Stays null until execute2 first runs.
     */
    public f_2<xb.e_2> result;

    public Segment(TrackType type, int index, q7.c_2 pipeline) {
        Intrinsics.checkNotNullParameter(pipeline, "pipeline");
        trackType = type;
        this.index = index;
        this.pipeline = pipeline;
        logger = new z6.d_2("Segment(" + type + "," + index + ")");
    }

    /**
     * @return True if the resulting state is an {@link f_2.b_2}.
     */
    public final boolean execute2() {
        q7.c_2 pipe = this.pipeline;

        pipe.b.o("execute(): starting. head=" + pipe.d +
                " steps=" + pipe.a.size() + " remaining=" + (pipe.a.size() - pipe.d));
        // Running starts from the stored head and its stored state rather than from step 0.
        int prepareStep = pipe.d;
        f_2.b_2<Object> prepareResult = pipe.c;

        int n = 0;
        for (g_2<Object, b_2, Object, b_2> obj : pipe.a) {
            int index = n + 1;

            // Index overflow
            if (n < 0) {
                i_2.A();
                throw null;
            }
            g_2<Object, b_2, Object, b_2> step = obj;

            if (n >= prepareStep) {
                // This is false only for the step at the head when the head is past 0. For
                // example, with head 2, step 2 gets false and steps 3 and 4 get true.
                boolean isFirstOrNext = ((prepareStep == 0) || (n != prepareStep));

                prepareResult = pipe.a(prepareResult, step, isFirstOrNext);

                // A null output leaves the remaining steps unrun for this call and leaves the head
                // unchanged.
                if (prepareResult == null) {
                    pipe.b.o("execute(): step " + ((hc.c_2) hc.g_2.a(step.getClass())).b() +
                            " (#" + n + "/" + pipe.a.size() + ") is waiting. headState=" +
                            pipe.c + " headIndex=" + pipe.d);
                    result = (f_2) f_2.d_2.a;
                    return result instanceof f_2.b_2;
                } else if (prepareResult instanceof f_2.a_2) {
                    pipe.b.j("execute(): EOS from " + ((hc.c_2) hc.g_2.a(step.getClass())).b() + " (#" + n +
                            "/" + pipe.a.size() + ").");
                    // With an f_2.a_2 output at step 1, the head becomes 2, so the next call
                    // resumes at step 2 with this state.
                    pipe.c = prepareResult;
                    pipe.d = index;
                }
            }
            n = index;
        }

        // If the head is already at or beyond the step count, no step runs, and prepareResult
        // keeps the stored head state.
        if (pipe.a.isEmpty()) {
            result = new f_2.a_2<xb.e_2>(xb.e_2.a);
        } else if (prepareResult instanceof f_2.a_2) {
            result = new f_2.a_2<xb.e_2>(xb.e_2.a);
        } else {
            result = new f_2.b_2<xb.e_2>(xb.e_2.a);
        }

        return result instanceof f_2.b_2;
    }

    /**
     * @return True unless the last state is an {@link f_2.a_2}.
     */
    public final boolean canAdvance2() {
        logger.o(Intrinsics.stringPlus("canAdvance(): state=", result));
        // A segment that has never executed counts as able to advance.
        return (result == null) || !(result instanceof f_2.a_2);
    }
}
