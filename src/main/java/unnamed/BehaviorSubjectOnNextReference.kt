/*
 * Forwards each Int it is called with to the subject's onNext.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

class BehaviorSubjectOnNextReference(val subject: BehaviorSubject<Int>) : Function1<Int,Unit>
{
    override fun invoke(p1: Int)
    {
       return subject.onNext(p1);
    }
}
